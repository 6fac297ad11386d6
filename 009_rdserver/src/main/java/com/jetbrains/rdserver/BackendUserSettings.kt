package com.jetbrains.rdserver

/** The host user's settings that the frontends see. */
object BackendUserSettings {
  /** The name the host's user is shown under: the system user's name. */
  @JvmStatic
  val hostUserName: String get() = System.getProperty("user.name") ?: "Host"
}
