// Stands in for the host platform's native QUIC binding: a socket address laid out as the C sockaddr_in/sockaddr_in6 (Linux).
package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.net.Inet6Address
import java.net.InetSocketAddress

class SockAddrI(address: InetSocketAddress) {
  private val bytes = address.address.address
  private val memory = Memory(if (bytes.size == 4) 16L else 28L).apply {
    clear()
    setShort(0, (if (bytes.size == 4) 2 else 10).toShort())
    setByte(2, (address.port shr 8).toByte())
    setByte(3, address.port.toByte())
    if (bytes.size == 4) write(4, bytes, 0, 4)
    else {
      write(8, bytes, 0, 16)
      setInt(24, (address.address as Inet6Address).scopeId)
    }
  }

  val quicheSockAddr: Pointer get() = memory

  val nativeSize: Int get() = memory.size().toInt()

  fun size(): Int = nativeSize
}
