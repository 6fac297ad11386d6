// Stand-in for the host platform's bindings of UI form cells: a cell shows the value and writes it back on apply.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.JToggleButton
import kotlin.reflect.KMutableProperty0

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(property: KMutableProperty0<String>): Cell<T> = also {
  component.text = property.get()
  apply = { property.set(component.text) }
}

fun <T, C : ComboBox<T>> Cell<C>.bindItem(property: MutableProperty<T?>): Cell<C> = also {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  apply = { property.set(component.selectedItem as T?) }
}

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> = also { component.isSelected = value }
