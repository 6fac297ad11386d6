package com.jetbrains.thinclient.connection.session

/**
 * Holds only the reason text, which l() reads back.
 */
class ConnectionFailure(private val reason: String) {
  fun l(): String = reason
}
