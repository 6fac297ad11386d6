// Stands in for the host platform's protocol model LxPanel: a window of the host drawn on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

class LxPanel(val location: String?) {
  val position: OptProperty<LxPoint> = OptProperty()
  val size: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()
  val graphicsConfiguration: OptProperty<LxGraphicsConfigurationModel> = OptProperty()
  val events: Signal<LxEvent> = Signal()
  /** The window's painted images, sent to the client. */
  val frames: Signal<java.awt.image.BufferedImage> = Signal()
  val unprocessedKeyEvents: Signal<LxKeyEvent> = Signal()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
  val localComponents: MutableMap<LxLocalComponentId, LxLocalComponent> = ConcurrentHashMap()
}
