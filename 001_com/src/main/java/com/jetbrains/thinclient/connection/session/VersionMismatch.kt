package com.jetbrains.thinclient.connection.session

/**
 * Keeps both builds as given; nothing here compares them.
 */
class VersionMismatch(private val clientBuild: String, private val serverBuild: String) {
  fun clientBuild(): String = clientBuild
  fun serverBuild(): String = serverBuild
}
