/*
 * Restores default settings either by launching a closure on the EDT in the injected coroutine
 * scope or by calling DefaultSettingsHelper directly, picked by the shared static state counter.
 * The closure path needs getStateFlag to be nonzero, which holds only while state is 0, and the
 * process to be the controller; later restores fall back to the helper once state turns nonzero.
 */
package com.jetbrains.thinclient.settings.defaults

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.intellij.configurationStore.defaults.DefaultSettingsService
import com.intellij.ide.coroutines.z
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThinClientDefaultSettingsService(private val coroutineScope: CoroutineScope) : DefaultSettingsService {
  companion object {
    // counter that decides whether the controller path may be taken; bumped after a restore when z.T() holds
    @JvmStatic
    var state: Int = 0

    init {
      if (state != 0) {
        state = 41
      }
    }

    @JvmStatic
    fun getStateFlag(): Int = if (state == 0) 0x30 else 0
  }

  override fun restoreDefaultSettings(project: Project?) {
    var flags = getStateFlag()
    if (flags != 0 && FrontendProcessInfo.isController) {
      coroutineScope.launch(Dispatchers.EDT, block = ThinClientDefaultSettingsServiceRestoreDefaultSettingsClosure(project))
    } else {
      DefaultSettingsHelper.restoreDefaultSettings(project)
    }
    // When z.T() is true, state becomes flags + 1: 0x30 gives 49 and 0 gives 1, so state is
    // nonzero either way.
    if (z.T()) {
      flags++
      state = flags
    }
  }
}
