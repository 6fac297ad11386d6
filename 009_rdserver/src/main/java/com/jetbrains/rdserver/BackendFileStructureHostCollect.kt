/*
 * Performs one refresh step, updating the structure from the view data and editor captured at
 * construction; the Unit value carries no data.
 */
package com.jetbrains.rdserver

internal class BackendFileStructureHostCollect(
  private val host: BackendFileStructureHost,
  private val viewData: StructureViewData,
  private val selectedEditor: SelectedEditor,
) {
  suspend operator fun invoke(value: Unit) {
    host.updateStructureOnPsiChanged(viewData, selectedEditor)
  }
}
