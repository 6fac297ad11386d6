package com.jetbrains.rdserver.ui

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import com.intellij.util.Consumer
import com.intellij.util.application
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.popupUiModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.AppSession
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.openRemoteSession
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.custom.BeUIDslListRowRenderer
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import com.jetbrains.rdserver.ui.popup.BackendBePopupChooserBuilder
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel

class RemoteUiTest {
  @Test
  fun `UI-DSL list rows are rendered for the frontend only for a remote client`() {
    openRemoteSession()
    val provider = application.getService(DefaultUiDslRendererProvider::class.java)
    // Only inside a guest's client id does the provider give the frontend renderer; the host's
    // renderer below is a plain one.
    val guestRenderer = ClientId.withClientId(ClientId("Guest")) { provider.getLcrRenderer<String> { text(value.uppercase()) } }
    val hostRenderer = provider.getLcrRenderer<String> { text(value) }

    assertTrue(guestRenderer is BeUIDslListRowRenderer<*>)
    assertFalse(hostRenderer is BeUIDslListRowRenderer<*>)
    // Rendering runs the row block, so "a" shows as "A".
    val row = guestRenderer.getListCellRendererComponent(JList(arrayOf("a")), "a", 0, false, false) as JLabel
    assertEquals("A", row.text)
  }

  @Test
  fun `a component without a converter becomes a model that follows it while tracked`() {
    val lifetime = LifetimeDefinition()
    val label = JLabel("name")
    val panel = JPanel().apply { add(label) }
    val options = TrackOptions(AppSession())
    // A panel with no registered converter becomes a grid with one row per child.
    val model = panel.toBeModel(options, lifetime) as BeGrid
    val labelModel = model.rows.single() as BeLabel
    assertEquals("name", labelModel.text.value)

    // Changes to the label are copied to its model until the lifetime ends.
    ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(label, options, labelModel, lifetime)
    label.isEnabled = false
    assertFalse(labelModel.enabled.value)

    // After termination the model stops following: enabled stays false.
    lifetime.terminate()
    label.isEnabled = true
    assertFalse(labelModel.enabled.value)
    label.isVisible = false
    // Visibility is read at conversion, so the hidden label's row comes out Hidden.
    assertEquals(ControlVisibility.Hidden, panel.toBeModel(TrackOptions(AppSession(), false), lifetime).let { (it as BeGrid).rows.single().visible.value })
  }

  @Test
  fun `a component is converted by the registered converter of its most specific class`() {
    class LabelConverter(private val label: String) : RdConverter<JLabel> {
      override fun convert(component: JLabel, trackOptions: TrackOptions, lifetime: Lifetime): BeControl =
        BeLabel(false).apply { text.set(label) }
    }
    class AnyComponentConverter : RdConverter<java.awt.Component> {
      override fun convert(component: java.awt.Component, trackOptions: TrackOptions, lifetime: Lifetime): BeControl = BeControl()
    }
    // Both converters match a JLabel; the label converter, for the more specific class, must win.
    // A panel falls to the converter for any component and so is not a grid.
    val converters = listOf(AnyComponentConverter(), LabelConverter("converted"))
    RdConverter.EP_NAME.extensions += converters
    try {
      assertEquals("converted", (JLabel("name").toBeModel(TrackOptions(AppSession()), Lifetime.Eternal) as BeLabel).text.value)
      assertFalse(JPanel().toBeModel(TrackOptions(AppSession()), Lifetime.Eternal) is BeGrid)
    }
    finally {
      // The converters are removed even when a check fails, so later tests see only the registered
      // ones.
      RdConverter.EP_NAME.extensions -= converters.toSet()
    }
  }

  @Test
  fun `a list chooser becomes a popup shown in the client's popup model with the builder's list and callbacks`() {
    val session = openRemoteSession().appSession
    val list = JList(arrayOf("one", "two"))
    val chosen = mutableListOf<String?>()
    val builder = BackendBePopupChooserBuilder<String>(session, list)
    builder.setTitle("Pick")
    builder.setItemChosenCallback(Consumer<String?> { chosen += it })
    builder.setCancelOnClickOutside(false)
    val popup = builder.createPopup() as BackendBeAbstractPopup

    assertSame(list, popup.content)
    @Suppress("UNCHECKED_CAST")
    (popup.contentProvider!!.itemChosenCallback as Consumer<String?>).consume("two")
    assertEquals(listOf("two"), chosen)

    val frame = javax.swing.JPanel()
    val shown = session.protocol.popupUiModel.bePopups
    popup.show(frame)
    assertTrue(popup.isVisible)
    assertTrue(popup.id in shown)
    // Cancelling removes the popup from the client's model and drops its window.
    popup.cancel()
    assertFalse(popup.isVisible)
    assertNull(BackendBeAbstractPopup.getPopupWindow(popup.id, session))
    assertFalse(popup.id in shown)
    // A cancelled popup can be shown again under the same id.
    popup.show(frame)
    assertTrue(popup.id in shown)
  }
}
