// Stand-in for the host platform's common message bundle: the stand-in has no texts and answers the key.
package com.intellij

object CommonBundle {
  /**
   * Ignores params, whereas the platform formats them into the text.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key

  @JvmStatic
  fun getCancelButtonText(): String = message("button.cancel")
}
