// Stand-in for the host platform's text field with a browse button (a file chooser); its empty text is a hint.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import javax.swing.JButton
import javax.swing.JFileChooser
import javax.swing.JPanel
import javax.swing.JTextField

class TextFieldWithBrowseButton : JPanel(BorderLayout()) {
  val emptyText: StatusText = StatusText()
  val textField = JTextField(30)

  var text: String
    get() = textField.text
    set(value) {
      textField.text = value
    }

  init {
    add(textField, BorderLayout.CENTER)
    add(JButton("...").apply {
      addActionListener {
        val chooser = JFileChooser(text.ifEmpty { null })
        if (chooser.showOpenDialog(this@TextFieldWithBrowseButton) == JFileChooser.APPROVE_OPTION) text = chooser.selectedFile.path
      }
    }, BorderLayout.EAST)
  }
}
