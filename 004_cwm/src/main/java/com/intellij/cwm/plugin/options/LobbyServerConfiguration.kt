package com.intellij.cwm.plugin.options

/**
 * Which lobby server the sessions go through.
 */
sealed class LobbyServerConfiguration {
  /**
   * Disabled and Loading are singletons. Public and Enterprise are plain classes, so two with
   * equal URLs are still unequal.
   */
  object Disabled : LobbyServerConfiguration()

  object Loading : LobbyServerConfiguration()

  class Public(val url: LobbyServerUrl) : LobbyServerConfiguration()

  class Enterprise(val url: LobbyServerUrl) : LobbyServerConfiguration()
}

/**
 * A lobby server's address, and whether the user may change it.
 */
class LobbyServerUrl(val serverURL: String, val isEditable: Boolean)
