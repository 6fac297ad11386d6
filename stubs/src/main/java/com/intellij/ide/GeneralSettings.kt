// Stand-in for the host platform's general settings.
package com.intellij.ide

open class GeneralSettings {
  var isSyncOnFrameActivation: Boolean = true

  companion object {
    @JvmStatic
    fun getInstance(): GeneralSettings = com.intellij.util.application.getService(GeneralSettings::class.java)
  }
}
