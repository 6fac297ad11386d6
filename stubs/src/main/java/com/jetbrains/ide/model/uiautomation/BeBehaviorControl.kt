// Stands in for the host platform's protocol model of a control wrapped with a behaviour (a shortcut, a double click).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Signal

class BeBehaviorControl(val content: BeControl) : BeControl() {
  val activated: Signal<Unit> = Signal()

  override val children: List<BeControl> get() = listOf(content)
}
