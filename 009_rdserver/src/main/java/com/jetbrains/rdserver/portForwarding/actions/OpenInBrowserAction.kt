package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.ide.BrowserUtil

/** Opens a forwarded port in the browser. */
object OpenInBrowserAction {
  /**
   * Always plain HTTP to localhost on this port, never HTTPS.
   */
  fun openInBrowser(portNumber: Int) = BrowserUtil.browse("http://localhost:$portNumber")
}
