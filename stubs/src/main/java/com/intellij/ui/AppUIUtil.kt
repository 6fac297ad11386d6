// Stand-in for the host platform's application UI helpers.
package com.intellij.ui

import com.intellij.ide.ui.UISettings

object AppUIUtil {
  @JvmStatic
  val adjustedFractionalMetricsValue: Any
    get() = UISettings.editorFractionalMetricsHint

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) = com.intellij.util.ui.UIUtil.invokeLaterIfNeeded(runnable)
}
