// Stands in for the host platform's mouse peer of the headless toolkit: it keeps the component under the cursor.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.Window
import java.awt.event.MouseEvent
import javax.swing.SwingUtilities

object IdeMouseInfoPeer {
  @Volatile
  private var componentUnderCursor: Component? = null

  @JvmStatic
  fun getComponentUnderCursor(): Component? = componentUnderCursor

  @JvmStatic
  fun processMouseEvent(event: MouseEvent, window: Window) {
    componentUnderCursor = if (event.id == MouseEvent.MOUSE_EXITED) null
    else SwingUtilities.getDeepestComponentAt(window, event.x, event.y)
  }
}
