package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.SwingUtilities

/** Tells [listener] the focus owner while it is in [window], and null when the focus leaves the window. */
internal class LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(
  private val keyboardFocusManager: KeyboardFocusManager,
  private val window: Window,
  private val listener: Consumer<Component?>,
) : PropertyChangeListener {
  override fun propertyChange(event: PropertyChangeEvent) {
    // All other focus manager properties are ignored.
    if (event.propertyName != "focusOwner") return
    val owner = keyboardFocusManager.focusOwner
    // The window itself, or any component inside it, counts as inside the window.
    if (owner != null && (owner === window || SwingUtilities.getWindowAncestor(owner) === window)) listener.accept(owner)
    else if ((event.oldValue as? Component)?.let { it === window || SwingUtilities.getWindowAncestor(it) === window } == true) listener.accept(null)
  }
}
