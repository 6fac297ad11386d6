// Stands in for the host platform's protocol model of the popups and balloons shown on a client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class PopupUiModel {
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
}
