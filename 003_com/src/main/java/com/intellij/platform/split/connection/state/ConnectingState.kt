package com.intellij.platform.split.connection.state

import com.intellij.platform.split.connection.property.ConnectionConfigItem
import com.intellij.platform.split.connection.property.ConnectionPhase

/** A transport that is still connecting is in the initial state. */
val ConnectingState: ConnectionConfigItem get() = ConnectionPhase
