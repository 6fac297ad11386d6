package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.common.coroutines.ConnectionCoroutineScope
import com.intellij.platform.split.connection.state.ConnectionStateHolder

// The classes whose log categories the log holders of this package use.

internal typealias ConnectionService = ConnectionCoroutineScope

/**
 * Aliases add no types: a value named by any of these is exactly its target type.
 */
internal typealias ConnectionStateService = ConnectionStateHolder

internal typealias ConnectionComponent = ConnectionHost

internal typealias ServerPublisher = Connection
