// Stands in for the host platform's protocol model of a line of a tree grid.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

class BeTreeGridLine(val content: BeControl?) : BeControl() {
  val isSelected: Property<Boolean> = Property(false)
  override val children: ViewableList<BeTreeGridLine> = ViewableList()
}
