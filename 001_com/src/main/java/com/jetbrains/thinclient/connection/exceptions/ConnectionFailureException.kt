package com.jetbrains.thinclient.connection.exceptions

/**
 * Carries a message only, with no cause attached.
 */
class ConnectionFailureException(message: String) : Exception(message)
