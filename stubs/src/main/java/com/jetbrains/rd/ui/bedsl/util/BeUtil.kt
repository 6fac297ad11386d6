// Stands in for the host platform's UI model helpers: the stand-in's UI is not scaled.
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.openapi.ui.popup.Balloon
import com.jetbrains.rd.ide.model.BePopupPosition

object BeUtil {
  fun descale(value: Int): Int = value

  fun toBePosition(position: Balloon.Position?): BePopupPosition? = when (position) {
    Balloon.Position.below -> BePopupPosition.Below
    Balloon.Position.above -> BePopupPosition.Above
    Balloon.Position.atLeft -> BePopupPosition.AtLeft
    Balloon.Position.atRight -> BePopupPosition.AtRight
    null -> null
  }
}
