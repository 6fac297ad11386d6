package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import javax.swing.JComponent

/** How a popup shown on the frontend of [session] looks and behaves. */
class BePopupSettings(val session: ClientAppSession) {
  /**
   * Null until a content provider's modifySettings puts its component here.
   */
  var content: JComponent? = null
  var title: String? = null
  var adText: String? = null
  var footer: JComponent? = null
  var leftToolbarComponent: Component? = null
  var rightToolbarComponent: ActiveComponent? = null
  var pinCallback: Processor<in JBPopup>? = null
  var cancelCallback: Computable<Boolean>? = null
  var dimensionServiceKey: String? = null
  var minimumSize: Dimension? = null
  /**
   * By default the popup takes focus and is modal, and a cancel key, a click outside or window
   * deactivation closes it; resizing, moving and closing on another window's opening are off.
   */
  var isRequestFocus: Boolean = true
  var isResizable: Boolean = false
  var isMovable: Boolean = false
  var isUseKeyForXYLocation: Boolean = false
  var isModal: Boolean = true
  var isCancelKeyEnabled: Boolean = true
  var isCancelOnClickOutside: Boolean = true
  var isCancelOnWindowDeactivation: Boolean = true
  var isCancelOnOtherWindowOpen: Boolean = false
  /**
   * The list itself is fixed, but callers add listeners to it, and nulls are allowed.
   */
  val popupListeners: MutableList<JBPopupListener?> = mutableListOf()
}
