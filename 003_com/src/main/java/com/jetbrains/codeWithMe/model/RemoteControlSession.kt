package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** A remote-control session's text rendering, told by the client to the host. */
class RemoteControlSession {
  /**
   * Null until the client first reports its rendering; observers must handle that.
   */
  val textRenderingProperties: Property<RemoteTextRenderingProperties?> = Property(null)
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
}
