// Stands in for the host platform's protocol model of a UI control shown on the client.
package com.jetbrains.ide.model.uiautomation

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.CopyOnWriteArrayList

open class BeControl {
  val visible: Property<ControlVisibility> = Property(ControlVisibility.Visible)
  val enabled: Property<Boolean> = Property(true)
  val focusable: Property<Boolean> = Property(true)
  val tooltip: Property<String?> = Property(null)
  val controlId: Property<String> = Property("")
  val dataId: OptProperty<Any> = OptProperty()
  val layout: BeLayout = BeLayout()
  /** The client's shortcuts handled for this control, each with what it does. */
  val customShortcuts: MutableList<Pair<ShortcutSet, () -> Unit>> = CopyOnWriteArrayList()

  /** The controls this one holds. */
  open val children: List<BeControl> get() = emptyList()
}
