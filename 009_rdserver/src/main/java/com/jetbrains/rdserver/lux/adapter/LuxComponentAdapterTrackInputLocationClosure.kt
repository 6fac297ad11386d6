package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.util.function.Consumer

/** When the focus moves inside the window, the client's cursor follows the component now under the mouse. */
internal class LuxComponentAdapterTrackInputLocationClosure(private val adapter: LuxComponentAdapter) : Consumer<Component?> {
  override fun accept(component: Component?) {
    // Nothing happens for a null component or an unbound adapter. The cursor update waits for
    // layout.
    if (component != null && adapter.isBound) adapter.runOrQueueAfterLayout { adapter.updateCursor() }
  }
}
