// Stands in for the host platform's row of a UI-DSL list renderer: it gathers the cells into one label.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JList

class LcrRowImpl<T>(override val list: JList<out T>, override val value: T, override val index: Int,
                    override val selected: Boolean) : LcrRow<T> {
  val texts: MutableList<String> = mutableListOf()
  var rowIcon: Icon? = null

  override fun text(text: String) {
    texts += text
  }

  override fun icon(icon: Icon) {
    rowIcon = icon
  }

  fun toLabel(): JLabel = JLabel(texts.joinToString(" "), rowIcon, JLabel.LEADING)
}
