package com.jetbrains.rdserver.lux.awt.peer

/** The toolkit peer of a window drawn on the client. */
interface LuxWindowPeer {
  /** Sends the cursor of the component under the mouse to the client now. */
  fun updateCursorImmediately()
}
