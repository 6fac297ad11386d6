/*
 * Streams a widget presentation's icon into protocol models, handing each changed icon to
 * updateIcon on the EDT.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.application.EDT
import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal class ToProtocolFlowCollector(
  private val presentation: WidgetPresentation,
  private val presentationModel: WidgetPresentationModel,
  private val widgetModel: PredefinedWidgetModel,
) {
  /**
   * Requires the presentation to be an IconWidgetPresentation, else the cast throws
   * ClassCastException; repeated equal icons are dropped, and collectLatest cancels a pending
   * update when a newer icon arrives.
   */
  suspend fun collect() {
    (presentation as IconWidgetPresentation).icon()
      .distinctUntilChanged()
      .collectLatest {
        withContext(Dispatchers.EDT) {
          updateIcon(presentationModel, it, widgetModel)
        }
      }
  }
}
