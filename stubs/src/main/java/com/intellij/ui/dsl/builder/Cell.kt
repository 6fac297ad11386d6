// Stand-in for the host platform's cell of a UI form: it holds its component, its validation and its binding.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T) {
  internal var validation: (() -> ValidationInfo?)? = null
  internal var apply: (() -> Unit)? = null

  fun validate(): ValidationInfo? = validation?.invoke()

  fun applyValue() {
    apply?.invoke()
  }

  /**
   * Gap and alignment are ignored here; the platform's layout applies them.
   */
  fun gap(rightGap: RightGap): Cell<T> = this

  fun align(align: AlignX): Cell<T> = this

  fun applyToComponent(action: T.() -> Unit): Cell<T> = also { component.action() }

  fun validationOnApply(check: (T) -> ValidationInfo?): Cell<T> = also { validation = { check(component) } }

  /** Runs [listener] when the component's text or selection changes. */
  fun onChanged(listener: (T) -> Unit): Cell<T> = also { cell ->
    when (val c = component) {
      is com.intellij.openapi.ui.TextFieldWithBrowseButton -> c.textField.document.addDocumentListener(object : javax.swing.event.DocumentListener {
        override fun insertUpdate(e: javax.swing.event.DocumentEvent) = listener(cell.component)
        override fun removeUpdate(e: javax.swing.event.DocumentEvent) = listener(cell.component)
        override fun changedUpdate(e: javax.swing.event.DocumentEvent) = listener(cell.component)
      })
      is javax.swing.AbstractButton -> c.addItemListener { listener(cell.component) }
      is javax.swing.JComboBox<*> -> c.addItemListener { listener(cell.component) }
    }
  }
}
