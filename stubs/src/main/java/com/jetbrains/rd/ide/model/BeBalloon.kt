// Stands in for the host platform's protocol model of a balloon shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeBalloon(val content: BeBehaviorControl, val settings: BeBalloonSettings) {
  /** The client hid the balloon, with OK or not. */
  val hideWithResult: Signal<Boolean> = Signal()
  val context: Property<BePopupPositionContext?> = Property(null)
  val updateLayout: Signal<Unit> = Signal()
}
