package com.intellij.cwm.plugin.options

import com.intellij.ide.util.PropertiesComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

/**
 * The lobby server settings: the public lobby at the stored address, or at the default one.
 */
class CodeWithMeSystemSettings {
  /**
   * The stored address wins over the default. Either way the address is marked editable.
   */
  private val config = MutableStateFlow<LobbyServerConfiguration>(
    LobbyServerConfiguration.Public(LobbyServerUrl(PropertiesComponent.getInstance().getValue(LOBBY_URL_KEY) ?: DEFAULT_LOBBY_URL, true)))

  val currentConfig: StateFlow<LobbyServerConfiguration> = config

  fun setLobbyUrlToPropertiesComponent(url: URL) {
    // Stored before publishing, so a reader woken by the new value finds that same address stored.
    PropertiesComponent.getInstance().setValue(LOBBY_URL_KEY, url.toString())
    config.value = LobbyServerConfiguration.Public(LobbyServerUrl(url.toString(), true))
  }

  companion object {
    private const val LOBBY_URL_KEY = "cwm.lobby.url"

    /** The lobby server's default address is a setting of the machine. */
    @JvmField
    val DEFAULT_LOBBY_URL: String = System.getProperty(LOBBY_URL_KEY) ?: "http://localhost:8080/"
  }
}
