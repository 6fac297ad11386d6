package com.jetbrains.rdserver.options

/** Shows the host's settings to a client. */
class BackendRemoteSettingsHost {
  /**
   * Holds only this key. The class itself keeps no state.
   */
  companion object {
    /** Root-pane client property marking the window that holds the settings shown to a client. */
    const val SETTINGS_HOST_WINDOW_KEY: String = "BackendRemoteSettingsHost.settingsHostWindow"
  }
}
