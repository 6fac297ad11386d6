// Stand-in for the host platform's presentation of a status-bar widget.
package com.intellij.openapi.wm

interface WidgetPresentation {
  suspend fun getTooltipText(): String? = null
  suspend fun getShortcutText(): String? = null
}
