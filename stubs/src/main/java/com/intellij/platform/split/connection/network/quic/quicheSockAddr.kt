// Stands in for the host platform's native QUIC binding: the native form of a socket address.
package com.intellij.platform.split.connection.network.quic

import java.net.InetSocketAddress

val InetSocketAddress.quicheSockAddr: SockAddrI get() = SockAddrI(this)
