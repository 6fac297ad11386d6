// Stand-in for the host platform's shortcuts to message dialogs.
package com.intellij.openapi.ui

import com.intellij.openapi.ui.messages.MessagesService

object Messages {
  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    MessagesService.getInstance().showMessageDialog(project = null, message = message, title = title, options = arrayOf("OK"),
                                                    icon = null, doNotAskOption = null)
  }
}
