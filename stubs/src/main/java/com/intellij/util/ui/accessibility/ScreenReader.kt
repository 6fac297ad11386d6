// Stand-in for the host platform's screen-reader support: on when the system property asks for it.
package com.intellij.util.ui.accessibility

object ScreenReader {
  @JvmStatic
  fun isActive(): Boolean = System.getProperty("ide.screenreader").toBoolean()
}
