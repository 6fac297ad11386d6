package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import java.time.Duration

/** The guest's side of a QUIC connection: its local UDP socket and the idle timeout of the connection. */
class QuicConnectionInfo(val socket: IDatagramSocketWrapper, val idleTimeout: Duration)
