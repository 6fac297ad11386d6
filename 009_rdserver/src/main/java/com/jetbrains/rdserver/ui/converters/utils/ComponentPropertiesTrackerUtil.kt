package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/** Keeps a converted model in step with its component while the lifetime lives, when the options track component changes. */
object ComponentPropertiesTrackerUtil {
  /** Visibility, enablement and tooltip. */
  fun trackComponentDefaultProperties(component: JComponent, trackOptions: TrackOptions, model: BeControl, lifetime: Lifetime) {
    fun update() {
      model.visible.set(if (component.isVisible) ControlVisibility.Visible else ControlVisibility.Hidden)
      model.enabled.set(component.isEnabled)
      model.tooltip.set(component.toolTipText)
    }
    // Current values are sent even when component changes aren't tracked.
    update()
    if (!trackOptions.componentChangeTrack) return
    // Visibility fires no property change, so shown and hidden events come from the component
    // listener instead.
    val propertyListener = PropertyChangeListener { if (it.propertyName == "enabled" || it.propertyName == JComponent.TOOL_TIP_TEXT_KEY) update() }
    val visibilityListener = object : ComponentAdapter() {
      override fun componentShown(e: ComponentEvent) = update()
      override fun componentHidden(e: ComponentEvent) = update()
    }
    // Listeners are added only while the lifetime lives and are removed when it ends. Both
    // listeners are added and removed together.
    lifetime.bracketIfAlive({
      component.addPropertyChangeListener(propertyListener)
      component.addComponentListener(visibilityListener)
    }) {
      component.removePropertyChangeListener(propertyListener)
      component.removeComponentListener(visibilityListener)
    }
  }

  /** Tells [onChange] the component's client property [name] now and, when tracked, on each change. */
  fun trackComponentNamedProperty(component: JComponent, name: String, trackOptions: TrackOptions, lifetime: Lifetime,
                                  onChange: (Any?) -> Unit) {
    // The current value goes first, then each new value, which is null when the property is
    // removed.
    onChange(component.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { onChange(it.newValue) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }) { component.removePropertyChangeListener(name, listener) }
  }
}
