// Stand-in for the host platform's protocol model WidgetPresentationModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class WidgetPresentationModel {
  val text = Property<String?>(null)
  val tooltip = Property<String?>(null)
  val shortcutText = Property<String?>(null)
  val icon = Property<Any?>(null)
}
