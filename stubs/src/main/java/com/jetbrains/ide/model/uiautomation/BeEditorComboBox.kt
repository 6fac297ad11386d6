// Stands in for the host platform's protocol model of an editable combo box: its editor, values and the selected index.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values: ViewableList<BeControl> = ViewableList()
  val selectedIndex: Property<Int> = Property(-1)

  override val children: List<BeControl> get() = listOf(editor) + values
}
