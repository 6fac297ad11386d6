/*
 * Suspends to fetch a widget presentation's shortcut text, which may be null.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

internal class ShortcutTextLoader(private val presentation: WidgetPresentation) {
  suspend fun load(): String? = presentation.getShortcutText()
}
