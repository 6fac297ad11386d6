package com.jetbrains.thinclient.connection.exceptions

/**
 * Carries a message only, with no cause attached.
 */
class ConnectionClosedException(message: String) : Exception(message)
