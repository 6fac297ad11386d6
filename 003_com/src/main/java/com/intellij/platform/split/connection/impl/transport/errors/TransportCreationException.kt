package com.intellij.platform.split.connection.impl.transport.errors

/**
 * Carries only a message; no cause is kept.
 */
class TransportCreationException(message: String) : Exception(message)
