// Stand-in for the host platform's opener of URLs in the browser.
package com.intellij.ide

import java.awt.Desktop
import java.net.URI

object BrowserUtil {
  @JvmStatic
  fun browse(url: String) {
    // Does nothing without desktop support; the platform falls back to a browser command.
    if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(URI(url))
  }
}
