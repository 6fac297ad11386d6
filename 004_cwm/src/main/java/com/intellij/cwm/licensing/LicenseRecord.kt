package com.intellij.cwm.licensing

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/**
 * The lobby server that the project's sessions are recorded with.
 */
class LicenseRecord {
  /**
   * Volatile, so a server set by get on one thread is seen by lobbyURI on another.
   */
  @Volatile
  private var lobby: URI? = null

  /** Records the project's sessions with the lobby server at host:port. */
  fun get(host: String, port: Int) {
    // Always http with path /; a later call replaces the earlier server.
    lobby = URI("http", null, host, port, "/", null, null)
  }

  /** The lobby server given to [get], else the public one of the settings. */
  fun lobbyURI(): CompletionStage<URI> {
    lobby?.let { return CompletableFuture.completedFuture(it) }
    // Read on each call, so a settings change applies without recording again. Enterprise, Loading
    // and Disabled all end in the failed future.
    val config = service<CodeWithMeSystemSettings>().currentConfig.value
    if (config is LobbyServerConfiguration.Public) return CompletableFuture.completedFuture(URI(config.url.serverURL))
    return CompletableFuture.failedFuture(IllegalStateException("No public lobby server is configured"))
  }

  companion object {
    fun getInstance(project: Project): LicenseRecord = project.getService(LicenseRecord::class.java)
  }
}
