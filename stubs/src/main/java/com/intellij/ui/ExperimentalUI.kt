// Stand-in for the host platform's new-UI settings: the chosen value is kept as the stored one.
package com.intellij.ui

class ExperimentalUI {
  @Volatile
  var storedValue: Boolean? = null
    private set

  /**
   * This only stores the value here, unlike the platform, which also reapplies the default look
   * and feel.
   */
  fun saveCurrentValueAndReapplyDefaultLaf() {
    storedValue = isNewUI()
  }

  companion object {
    private val instance = ExperimentalUI()

    @JvmStatic
    fun getInstance(): ExperimentalUI = instance

    @JvmStatic
    fun isNewUI(): Boolean = NewUiValue.isEnabled()
  }
}
