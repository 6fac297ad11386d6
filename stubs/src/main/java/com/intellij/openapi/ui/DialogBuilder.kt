// Stand-in for the host platform's builder of a simple modal dialog: a centre panel with OK and Cancel; OK (exit code 0)
// closes it only when the forms in it validate.
package com.intellij.openapi.ui

import com.intellij.util.ui.UIUtil
import java.awt.BorderLayout
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JOptionPane
import javax.swing.JPanel

open class DialogBuilder {
  private var centerPanel: JComponent? = null
  private var title: String? = null
  private val actions = ArrayList<CustomizableAction>()

  class CustomizableAction(internal val exitCode: Int, internal var text: String) {
    fun setText(text: String) {
      this.text = text
    }
  }

  fun setCenterPanel(panel: JComponent) {
    centerPanel = panel
  }

  fun setTitle(title: String) {
    this.title = title
  }

  fun addOkAction(): CustomizableAction = CustomizableAction(DialogWrapper.OK_EXIT_CODE, "OK").also { actions += it }

  fun addCancelAction(): CustomizableAction = CustomizableAction(DialogWrapper.CANCEL_EXIT_CODE, "Cancel").also { actions += it }

  /** Shows the dialog modally; its exit code. */
  fun show(): Int {
    var exitCode = DialogWrapper.CANCEL_EXIT_CODE
    val dialog = JDialog(null as java.awt.Frame?, title, true)
    val buttons = JPanel(FlowLayout(FlowLayout.RIGHT))
    // Cancel (1) always stands left of OK (0) here, while the platform orders these buttons by
    // operating system.
    actions.sortedByDescending { it.exitCode }.forEach { action ->
      buttons.add(JButton(action.text).apply {
        addActionListener {
          val failed = if (action.exitCode == DialogWrapper.OK_EXIT_CODE) UIUtil.uiTraverser(dialog.contentPane).preOrderDfsTraversal()
            .filterIsInstance<DialogPanel>().flatMap { it.validateAll() } else emptyList()
          if (failed.isEmpty()) {
            exitCode = action.exitCode
            dialog.dispose()
          }
          else JOptionPane.showMessageDialog(dialog, failed.first().message)
        }
      })
    }
    dialog.contentPane.add(centerPanel, BorderLayout.CENTER)
    dialog.contentPane.add(buttons, BorderLayout.SOUTH)
    dialog.pack()
    dialog.setLocationRelativeTo(null)
    dialog.isVisible = true
    return exitCode
  }
}
