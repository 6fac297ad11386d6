// Stand-in for the host platform's application UI helpers.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import javax.swing.SwingUtilities

object AppUIUtil {
  @JvmStatic
  val adjustedFractionalMetricsValue: Any
    get() = UISettings.editorFractionalMetricsHint

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}
