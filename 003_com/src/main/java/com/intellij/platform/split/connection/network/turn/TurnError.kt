package com.intellij.platform.split.connection.network.turn

/**
 * TURN error.
 *
 * @param message Error message.
 * @param cause Error cause.
 */
public class TurnError(message: String?, cause: Throwable? = null) : Error(message, cause)
