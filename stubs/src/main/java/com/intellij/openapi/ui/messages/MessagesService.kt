// Stand-in for the host platform's message dialogs: a Swing option pane, or the console when there is no display, where
// nobody can choose: the question is printed and answered as a dialog closed without a choice (-1).
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import java.awt.GraphicsEnvironment
import javax.swing.Icon
import javax.swing.JOptionPane

open class MessagesService {
  open fun showMessageDialog(project: Project?, message: String?, title: String?, options: Array<String>,
                             defaultOptionIndex: Int = 0, icon: Icon?, doNotAskOption: Any?): Int {
    if (GraphicsEnvironment.isHeadless()) {
      println("$title: $message ${options.joinToString(" / ", "[", "]")}")
      return -1
    }
    return JOptionPane.showOptionDialog(null, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
                                        icon, options, options.getOrNull(defaultOptionIndex))
  }

  companion object {
    private val instance = MessagesService()

    @JvmStatic
    fun getInstance(): MessagesService = instance
  }
}
