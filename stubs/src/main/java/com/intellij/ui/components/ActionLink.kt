// Stand-in for the host platform's link that performs an action.
package com.intellij.ui.components

import java.awt.event.ActionListener
import javax.swing.JButton

class ActionLink(text: String, listener: ActionListener) : JButton(text) {
  init {
    isBorderPainted = false
    isContentAreaFilled = false
    addActionListener(listener)
  }
}
