package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger

/**
 * Logger of [TurnDatagramSocketWrapper].
 */
private val logger = Logger.getInstance(TurnDatagramSocketWrapper::class.java)
