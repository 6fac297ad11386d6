// Stands in for the host platform's UI model builder of a combo box: it tells each selection the client makes.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

fun combobox(lifetime: Lifetime, items: List<BeControl>, selected: BeControl, id: String, onSelected: (BeControl) -> Unit,
             render: (BeControl) -> BeControl): BeComboBox = BeComboBox(render(selected)).apply {
  controlId.set(id)
  this.items.addAll(items.map(render))
  selectedItem.change.advise(lifetime, onSelected)
}
