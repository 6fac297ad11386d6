// Stands in for the host platform's keyboard focus peer of the headless toolkit.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.Window
import java.awt.event.FocusEvent

class IdeKeyboardFocusManagerPeer {
  @Volatile
  var currentFocusedWindow: Window? = null
    private set

  fun setCurrentFocusedWindow(window: Window?) {
    currentFocusedWindow = window
  }

  companion object {
    /** Moves the focus from [current] to [lightweightChild] in [window]; the stand-in grants it when the child can take it. */
    @JvmStatic
    fun deliverFocus(current: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                     focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean =
      lightweightChild.isFocusable && lightweightChild.isShowing
  }
}
