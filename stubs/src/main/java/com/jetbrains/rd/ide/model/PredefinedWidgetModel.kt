// Stand-in for the host platform's protocol model PredefinedWidgetModel.
package com.jetbrains.rd.ide.model

open class PredefinedWidgetModel(val id: String) {
  val presentation = WidgetPresentationModel()
}
