// Stand-in for the host platform's shortcuts to message dialogs.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService
import javax.swing.Icon
import javax.swing.UIManager

object Messages {
  const val OK: Int = 0
  const val CANCEL: Int = 2

  @JvmStatic
  fun getWarningIcon(): Icon? = UIManager.getIcon("OptionPane.warningIcon")

  /** Asks OK or Cancel; with no display the answer is Cancel (the dialog closed). */
  @JvmStatic
  fun showOkCancelDialog(project: Project?, message: String?, title: String?, okText: String, cancelText: String, icon: Icon?): Int =
    if (MessagesService.getInstance().showMessageDialog(project, message, title, arrayOf(okText, cancelText), 1, icon, null) == 0) OK else CANCEL

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    MessagesService.getInstance().showMessageDialog(project = null, message = message, title = title, options = arrayOf("OK"),
                                                    icon = null, doNotAskOption = null)
  }
}
