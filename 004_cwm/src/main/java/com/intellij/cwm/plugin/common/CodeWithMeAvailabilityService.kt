package com.intellij.cwm.plugin.common

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.components.service

/**
 * Sessions are available unless the lobby server is disabled.
 */
object CodeWithMeAvailabilityService {
  /**
   * Only Disabled counts as unavailable; Loading and Enterprise both count as available.
   */
  @JvmStatic
  fun isAvailable(): Boolean = service<CodeWithMeSystemSettings>().currentConfig.value != LobbyServerConfiguration.Disabled
}
