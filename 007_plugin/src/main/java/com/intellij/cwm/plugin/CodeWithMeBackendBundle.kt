package com.intellij.cwm.plugin

import java.util.ResourceBundle

/** The host's texts. */
object CodeWithMeBackendBundle {
  private val bundle = ResourceBundle.getBundle("messages.CodeWithMeBackendBundle")

  /**
   * No formatting and no fallback: a missing key throws MissingResourceException.
   */
  fun message(key: String): String = bundle.getString(key)
}
