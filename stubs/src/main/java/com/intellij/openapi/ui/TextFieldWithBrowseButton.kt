// Stand-in for the host platform's text field with a browse button; its empty text is a hint.
package com.intellij.openapi.ui

import com.intellij.util.ui.StatusText
import javax.swing.JPanel

class TextFieldWithBrowseButton : JPanel() {
  val emptyText: StatusText = StatusText()
}
