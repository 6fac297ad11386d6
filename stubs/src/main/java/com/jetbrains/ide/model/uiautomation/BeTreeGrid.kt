// Stands in for the host platform's protocol model of a tree grid: the lines under its hidden root.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeTreeGrid : BeControl() {
  val fakeRoot: BeTreeGridLine = BeTreeGridLine(null)
  val configuration: Configuration = Configuration()

  override val children: List<BeControl> get() = fakeRoot.children

  class Configuration {
    val autoScroll: Property<BeScrollSettings> = Property(BeScrollSettings.NONE)
  }
}
