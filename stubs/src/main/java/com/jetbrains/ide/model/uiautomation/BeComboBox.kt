// Stands in for the host platform's protocol model of a non-editable combo box: its items and the selected one.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

class BeComboBox(selected: BeControl) : BeControlWithValidationOnProperty() {
  val items: ViewableList<BeControl> = ViewableList()
  val selectedItem: Property<BeControl> = Property(selected)

  override val children: List<BeControl> get() = items
}
