package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.jetbrains.rd.ide.model.popupUiModel
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.openRemoteSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JList
import javax.swing.JPanel

class PopupClosedByClientTest {
  @Test
  fun `a popup its client closes is cancelled on the host, its listeners told, and it can be shown again`() {
    val session = openRemoteSession().appSession
    val closed = mutableListOf<Any>()
    val popup = BackendBePopupChooserBuilder<String>(session, JList(arrayOf("one")))
      .addListener(object : JBPopupListener { override fun onClosed(event: LightweightWindowEvent) { closed += event.window } })
      .createPopup() as BackendBeAbstractPopup
    val shown = session.protocol.popupUiModel.bePopups
    popup.show(JPanel())
    // Removing the id from the client's popup model acts as the client closing the popup.
    shown.remove(popup.id)
    assertFalse(popup.isVisible)
    // The listener is told exactly once, with the popup as the closed window.
    assertEquals(listOf<Any>(popup), closed)
    popup.show(JPanel())
    assertTrue(popup.isVisible && popup.id in shown)
  }
}
