// Stand-in for the host platform's message bundle of the split IDE: with no bundle file, a message is its key.
package com.jetbrains.rd.platform.codeWithMe

import java.text.MessageFormat

object PlatformSplitBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(key, *params)
}
