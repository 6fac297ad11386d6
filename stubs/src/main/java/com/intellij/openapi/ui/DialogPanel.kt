// Stand-in for the host platform's panel of a UI form: it validates its cells and writes their values back.
package com.intellij.openapi.ui

import com.intellij.ui.dsl.builder.Cell
import javax.swing.JPanel

class DialogPanel : JPanel() {
  val cells: MutableList<Cell<*>> = ArrayList()

  /** The failed validations of the cells. */
  fun validateAll(): List<ValidationInfo> = cells.mapNotNull { it.validate() }

  fun apply() {
    cells.forEach { it.applyValue() }
  }
}
