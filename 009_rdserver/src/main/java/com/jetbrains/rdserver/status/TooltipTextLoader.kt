/*
 * Suspends to fetch a widget presentation's tooltip text and returns it unchanged.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

internal class TooltipTextLoader(private val presentation: WidgetPresentation) {
  suspend fun load() = presentation.getTooltipText()
}
