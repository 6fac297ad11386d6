// Stands in for the host platform's headless toolkit.
package com.intellij.platform.impl.toolkit

class IdeToolkit {
  val keyboardFocusManagerPeer: IdeKeyboardFocusManagerPeer = IdeKeyboardFocusManagerPeer()

  companion object {
    private val instance = IdeToolkit()

    @JvmStatic
    fun getInstance(): IdeToolkit = instance
  }
}
