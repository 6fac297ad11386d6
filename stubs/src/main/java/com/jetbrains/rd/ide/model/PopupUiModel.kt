// Stands in for the host platform's protocol model of the popups and balloons shown on a client.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.ViewableMap

class PopupUiModel {
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
  /** The popups shown on the client by id, each as the model of its content. */
  val bePopups: ViewableMap<Int, BeControl> = ViewableMap()
}
