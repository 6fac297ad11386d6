// Stand-in for the host platform's row of a UI form: its cells side by side.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.components.ActionLink
import java.awt.FlowLayout
import java.awt.event.ActionEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton

class Row internal constructor(private val parent: Panel) {
  val container = JPanel(FlowLayout(FlowLayout.LEFT))

  internal fun <T : JComponent> add(component: T): Cell<T> = Cell(component).also {
    container.add(component)
    parent.cells += it
  }

  fun label(text: String): Cell<JLabel> = add(JLabel(text))

  fun comment(text: String): Cell<JLabel> = add(JLabel(text).apply { isEnabled = false })

  fun icon(icon: Icon): Cell<JLabel> = add(JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> =
    add(JRadioButton(text)).also { cell -> (parent as? ButtonsGroup)?.add(cell.component, value) }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> = add(TextFieldWithBrowseButton())

  fun <T> comboBox(items: Collection<T>): Cell<ComboBox<T>> = add(ComboBox(items))

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = add(ActionLink(text) { action(it) })

  /**
   * Returns the row unchanged; the platform adds the gap above it.
   */
  fun topGap(topGap: TopGap): Row = this
}
