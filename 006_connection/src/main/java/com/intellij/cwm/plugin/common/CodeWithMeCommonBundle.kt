package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.ResourceBundle

/** The texts shared by the host and the guest. */
object CodeWithMeCommonBundle {
  private val bundle = ResourceBundle.getBundle("messages.CodeWithMeCommonBundle")

  /**
   * Unlike the frontend bundle, a missing key throws MissingResourceException.
   */
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
}
