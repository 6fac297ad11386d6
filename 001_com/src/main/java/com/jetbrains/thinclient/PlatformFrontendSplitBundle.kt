package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.ResourceBundle

/** The texts of the split frontend. */
object PlatformFrontendSplitBundle {
  private val bundle = ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle")

  /**
   * MessageFormat fills {0}, {1}…; a literal apostrophe must be doubled in bundle texts.
   */
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
}
