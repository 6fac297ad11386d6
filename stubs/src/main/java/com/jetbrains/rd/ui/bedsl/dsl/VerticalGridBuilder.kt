// Stands in for the host platform's UI model builder of a grid, one control per row.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl

class VerticalGridBuilder {
  val rows: MutableList<BeControl> = mutableListOf()

  fun row(content: () -> BeControl) {
    rows += content()
  }
}
