// Stand-in for the host platform's facts about the frontend process: whether it controls the session.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  var isController: Boolean = System.getProperty("frontend.controller").toBoolean()
}
