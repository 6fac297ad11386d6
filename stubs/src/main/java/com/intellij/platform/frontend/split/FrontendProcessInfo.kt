// Stand-in for the host platform's role of the frontend process: a guest of another's session, or the controller
// of its own host. The stand-in process is neither until it is told.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @Volatile
  var isController: Boolean = false

  @Volatile
  var isGuestProcess: Boolean = false

  @JvmStatic
  fun isGuest(): Boolean = isGuestProcess
}
