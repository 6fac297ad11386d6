package com.jetbrains.thinclient.connection.mapping

import com.jetbrains.thinclient.connection.session.ConnectionFailure

/** Keeps the outcome of the last link that could not be mapped to a connection. */
class MappingRegistry {
  @Volatile
  var failure: ConnectionFailure? = null

  /**
   * Throws IllegalStateException until some failure has been stored.
   */
  fun connection(): ConnectionFailure = checkNotNull(failure) { "no link failed" }

  companion object {
    private val instance = MappingRegistry()

    @JvmStatic
    fun getInstance(): MappingRegistry = instance
  }
}
