package com.jetbrains.rdserver

import java.text.MessageFormat

/** The backend's messages; the plug-in ships no message file, so a message is its key with the parameters filled in. */
object SplitBackendBundle {
  /**
   * The key is the pattern itself: message("Open {0}", "a") gives "Open a", and single quotes in a
   * key act as quoting.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(key, *params)
}
