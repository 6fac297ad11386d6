package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper

/** A datagram socket that relays through a TURN allocation. */
abstract class TurnDatagramSocketWrapper : IDatagramSocketWrapper
