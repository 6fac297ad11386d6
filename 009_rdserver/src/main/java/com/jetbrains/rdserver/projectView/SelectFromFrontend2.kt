/*
 * On invoke, asks the SelectInTarget to select the stored file context, passing the stored flag
 * for whether focus should move.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget

internal class SelectFromFrontend2(
  private val selectInTarget: SelectInTarget,
  private val context: FileSelectInContext,
  private val requestFocus: Boolean,
) {
  suspend operator fun invoke() {
    selectInTarget.selectIn(context, requestFocus)
  }
}
