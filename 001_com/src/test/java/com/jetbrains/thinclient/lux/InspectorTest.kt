package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialog
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class InspectorTest {
  @Test
  fun `the inspector lists the events sent and follows the selection`() {
    val sent = ArrayList<LxEvent>()
    val synchronizer = LuxEventSynchronizer { sent += it }
    // Created before any event is sent, so it must record events as they pass through the
    // synchronizer.
    val inspector = LuxInspectorDialog(synchronizer)
    val event = LxEvent("click")
    synchronizer.sendEvent(event)
    assertEquals(listOf(event), sent)
    assertEquals(listOf(event), inspector.events.elements().toList())

    val seen = ArrayList<Boolean>()
    inspector.isComponentSelected.addListener { seen += it }
    inspector.selectedComponent.set(JLabel())
    inspector.selectedComponent.set(null)
    // Setting a component reports true and clearing it reports false. Registering the listener
    // reports nothing.
    assertEquals(listOf(true, false), seen)
  }
}
