// Stand-in for the host platform's combo box.
package com.intellij.openapi.ui

import javax.swing.JComboBox

class ComboBox<T>(items: Collection<T>) : JComboBox<T>() {
  init {
    items.forEach { addItem(it) }
  }
}
