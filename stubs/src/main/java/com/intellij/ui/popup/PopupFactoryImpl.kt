// Stands in for the host platform's popup factory: the editor key of the position a popup is anchored at.
package com.intellij.ui.popup

import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.util.Key

class PopupFactoryImpl {
  companion object {
    @JvmField
    val ANCHOR_POPUP_POSITION: Key<VisualPosition> = Key.create("popup.anchor.position")
  }
}
