// Stands in for the host platform's row of a UI-DSL list renderer: the cells a renderer puts into a list row.
package com.intellij.ui.dsl.listCellRenderer

import javax.swing.Icon
import javax.swing.JList

interface LcrRow<T> {
  val list: JList<out T>
  val value: T
  val index: Int
  val selected: Boolean

  fun text(text: String)

  fun icon(icon: Icon)
}
