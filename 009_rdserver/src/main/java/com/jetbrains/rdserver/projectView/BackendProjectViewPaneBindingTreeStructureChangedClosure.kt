/*
 * Wraps a structure-changed event as a suspend lambda that starts syncing from the stored root.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeStructureChangedClosure(
  val binding: BackendProjectViewPaneBinding,
  val root: Any?,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // A null root is accepted at construction but throws NullPointerException here.
    binding.startSyncingSuspending(root!!)
  }
}
