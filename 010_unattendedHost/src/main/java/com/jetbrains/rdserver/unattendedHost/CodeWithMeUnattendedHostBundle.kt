package com.jetbrains.rdserver.unattendedHost

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * The unattended host's texts; a key that the bundle doesn't hold stands for itself.
 */
object CodeWithMeUnattendedHostBundle {
  /**
   * The bundle is loaded on first use of this object; a missing bundle throws then.
   */
  private val bundle = ResourceBundle.getBundle("messages.CodeWithMeUnattendedHostBundle")

  /**
   * A key that isn't in the bundle is formatted too, so any braces in it act as placeholders.
   */
  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(if (bundle.containsKey(key)) bundle.getString(key) else key, *params)
}
