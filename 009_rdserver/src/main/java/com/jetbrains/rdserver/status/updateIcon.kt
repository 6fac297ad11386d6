package com.jetbrains.rdserver.status

import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import javax.swing.Icon

/** Sends the widget's icon to the frontend. */
internal fun updateIcon(presentationModel: WidgetPresentationModel, icon: Icon?, widgetModel: PredefinedWidgetModel) {
  // A null icon is passed on as it is.
  presentationModel.icon.set(icon)
}
