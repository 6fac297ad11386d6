package com.intellij.platform.split.connection.network

import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A UDP socket bound to [bindAddress] while [lifetime] lives; its thread hands each packet to the handler of the sender. */
class DatagramSocketWrapper(lifetime: Lifetime, bindAddress: InetSocketAddress) : IDatagramSocketWrapper {
  /**
   * The socket binds in the constructor, so an address already in use throws before the receiver
   * thread starts.
   */
  private val socket = DatagramSocket(bindAddress)
  private val addressHandlers = ConcurrentHashMap<InetSocketAddress, (ByteArray) -> Unit>()
  private val remainingHandlers = CopyOnWriteArrayList<(InetSocketAddress, ByteArray) -> Unit>()

  override val localAddress: InetSocketAddress? get() = socket.localSocketAddress as InetSocketAddress?

  init {
    val receiver = thread(isDaemon = true, name = "UDP $localAddress") {
      // 64 KiB holds the largest UDP payload, so no packet is cut short.
      val buffer = ByteArray(65536)
      while (true) {
        // A new packet each time gives receive the full buffer length again, since receive shrinks
        // it to the last packet's size.
        val packet = DatagramPacket(buffer, buffer.size)
        try {
          socket.receive(packet)
        }
        catch (e: IOException) {
          // Closing the socket on termination makes receive throw, which ends this thread.
          break
        }
        val sender = packet.socketAddress as InetSocketAddress
        // Copied because the next receive overwrites the shared buffer.
        val data = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
        // An address handler takes the packet alone. Only packets from other senders reach every
        // remaining handler.
        addressHandlers[sender]?.invoke(data) ?: remainingHandlers.forEach { it(sender, data) }
      }
    }
    lifetime.onTermination {
      // Close before join: the thread ends only once receive fails.
      socket.close()
      receiver.join()
    }
  }

  override fun send(data: ByteArray, address: InetSocketAddress) = socket.send(DatagramPacket(data, data.size, address))

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit) {
    // A second handler for the same address replaces the first.
    addressHandlers[address] = handler
    // Removes only this handler, so one put later for the same address stays.
    lifetime.onTermination { addressHandlers.remove(address, handler) }
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) {
    remainingHandlers.add(handler)
    lifetime.onTermination { remainingHandlers.remove(handler) }
  }
}
