// Stand-in for the host platform's UI settings that the client reads.
package com.intellij.ide.ui

import java.awt.RenderingHints

object UISettings {
  @Volatile
  var editorLcdText: Boolean = false

  @Volatile
  var editorFractionalMetricsHint: Any = RenderingHints.VALUE_FRACTIONALMETRICS_ON

  @Volatile
  private var ideHelpTooltipEnabled: Boolean = true

  @JvmStatic
  fun isIdeHelpTooltipEnabled(): Boolean = ideHelpTooltipEnabled
}
