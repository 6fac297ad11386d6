// Stand-in for the host platform's switch of the new UI.
package com.intellij.ui

object NewUiValue {
  @Volatile
  private var enabled: Boolean = true

  @JvmStatic
  fun isEnabled(): Boolean = enabled

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(newUi: Boolean) {
    enabled = newUi
  }
}
