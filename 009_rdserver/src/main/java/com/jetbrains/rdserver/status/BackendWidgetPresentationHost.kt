package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.intellij.openapi.wm.WidgetPresentationFactory
import com.jetbrains.rd.framework.base.RdExtListener
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends a status-bar widget's tooltip, shortcut text and icon to the frontend's widget model, as each model is created. */
internal class BackendWidgetPresentationHost(private val scope: CoroutineScope) : RdExtListener<PredefinedWidgetModel> {
  override fun extensionCreated(model: PredefinedWidgetModel) {
    // Models with no factory of the same id get no presentation.
    val factory = WidgetPresentationFactory.EP_NAME.extensionList.firstOrNull { it.id == model.id } ?: return
    bind(factory.createPresentation(scope), model.presentation, model)
  }

  fun bind(presentation: WidgetPresentation, presentationModel: WidgetPresentationModel, widgetModel: PredefinedWidgetModel) {
    // Each loader runs in its own coroutine, so a slow tooltip doesn't hold back the shortcut
    // text. Only icon presentations send an icon.
    scope.launch { presentationModel.tooltip.set(TooltipTextLoader(presentation).load()) }
    scope.launch { presentationModel.shortcutText.set(ShortcutTextLoader(presentation).load()) }
    if (presentation is IconWidgetPresentation) {
      scope.launch { ToProtocolFlowCollector(presentation, presentationModel, widgetModel).collect() }
    }
  }
}
