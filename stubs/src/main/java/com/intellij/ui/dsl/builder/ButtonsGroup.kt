// Stand-in for the host platform's group of radio buttons of a UI form, bound to one value.
package com.intellij.ui.dsl.builder

import javax.swing.ButtonGroup
import javax.swing.JPanel
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(container: JPanel, cells: MutableList<Cell<*>>) : Panel(container, cells) {
  internal val buttons = LinkedHashMap<JRadioButton, Any?>()
  private val group = ButtonGroup()

  internal fun add(button: JRadioButton, value: Any?) {
    buttons[button] = value
    group.add(button)
  }

  /** Selects the button of the property's value; apply writes the selected button's value back. */
  fun <T> bind(property: MutableProperty<T>, type: Class<T>): ButtonsGroup = also {
    buttons.entries.firstOrNull { it.value == property.get() }?.key?.isSelected = true
    cells += Cell(container).also { cell ->
      cell.apply = { buttons.entries.firstOrNull { it.key.isSelected }?.let { property.set(type.cast(it.value)) } }
    }
  }
}
