package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends a status-bar widget's tooltip, shortcut text and icon to the frontend's widget model. */
internal class BackendWidgetPresentationHost(private val scope: CoroutineScope) {
  fun bind(presentation: WidgetPresentation, presentationModel: WidgetPresentationModel, widgetModel: PredefinedWidgetModel) {
    scope.launch { presentationModel.tooltip.set(TooltipTextLoader(presentation).load()) }
    scope.launch { presentationModel.shortcutText.set(ShortcutTextLoader(presentation).load()) }
    if (presentation is IconWidgetPresentation) {
      scope.launch { ToProtocolFlowCollector(presentation, presentationModel, widgetModel).collect() }
    }
  }
}
