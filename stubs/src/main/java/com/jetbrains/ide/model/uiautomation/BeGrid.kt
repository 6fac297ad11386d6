// Stands in for the host platform's protocol model of a grid of controls, one per row.
package com.jetbrains.ide.model.uiautomation

class BeGrid(val rows: List<BeControl>) : BeControl() {
  override val children: List<BeControl> get() = rows
}
