// Stands in for the host platform's protocol model LxPanel: a window of the host drawn on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.concurrent.atomic.AtomicLong

open class LxPanel(val location: String?, val layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) {
  /** The panel's id on the protocol. */
  val rdid: Long = ids.incrementAndGet()
  val position: OptProperty<LxPoint> = OptProperty()
  val size: OptProperty<LxSize> = OptProperty()
  val minimumSize: OptProperty<LxSize> = OptProperty()
  val maximumSize: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()
  val graphicsConfiguration: OptProperty<LxGraphicsConfigurationModel> = OptProperty()
  val events: Signal<LxEvent> = Signal()
  /** The window's painted images, sent to the client. */
  val frames: Signal<java.awt.image.BufferedImage> = Signal()
  /** The draw operations of the window, sent to the client to be applied there. */
  val graphics: Signal<LxDrawOperation> = Signal()
  val unprocessedKeyEvents: Signal<LxKeyEvent> = Signal()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
  val localComponents: ViewableMap<LxLocalComponentId, LxLocalComponent> = ViewableMap()

  private companion object {
    val ids = AtomicLong()
  }
}
