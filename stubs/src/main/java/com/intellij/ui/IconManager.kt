// Stand-in for the host platform's icon loader; the stand-in loads no icons.
package com.intellij.ui

object IconManager {
  @Volatile
  var isActivated: Boolean = false
    private set

  @JvmStatic
  fun activate(impl: Any?) {
    isActivated = true
  }
}
