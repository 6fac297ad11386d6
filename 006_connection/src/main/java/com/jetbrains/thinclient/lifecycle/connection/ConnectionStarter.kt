package com.jetbrains.thinclient.lifecycle.connection

import com.intellij.platform.split.connection.config.transport.TransportSettings
import com.intellij.platform.split.connection.coroutine.SocketConnection
import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicClientStreamTransport
import com.intellij.platform.split.connection.network.quic.QuicConnectionInfo
import com.intellij.platform.split.connection.network.quic.QuicStreamTransport
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.FailedState
import com.intellij.platform.split.connection.property.SynchronizedProperty
import com.intellij.platform.split.connection.state.ConnectingState
import com.intellij.platform.split.connection.transport.security.tls.TlsData
import com.jetbrains.codeWithMe.connection.QuicEndpoint
import com.jetbrains.codeWithMe.connection.RelayData
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.nextValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import tlschannel.ClientTlsChannel
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import kotlin.time.toJavaDuration

/**
 * Opens the guest's byte channel to the host over a transport of the connection layer: QUIC to the host's endpoint,
 * QUIC between two addresses, or TLS through a relay. QUIC brings its own TLS (quiche's), so only the relay uses [TlsData].
 */
abstract class ConnectionStarter {
  /** The channel to the host that the last [connect] opened. */
  var channel: ByteChannel? = null
    /**
     * Set only by connect.
     */
    private set

  /** Runs [block], which opens a channel to the host, and keeps the channel. */
  suspend fun connect(block: suspend () -> ByteChannel): ConnectionStarter {
    // If block throws, channel keeps its earlier value, which is null before any successful
    // connect.
    channel = block()
    return this
  }

  protected suspend fun connectWithQuicInfoBlock(info: QuicConnectionInfo?, endpoint: QuicEndpoint?, lifetime: Lifetime,
                                                 tlsData: TlsData): ByteChannel {
    // A null info or endpoint fails with IllegalArgumentException before any transport is made.
    requireNotNull(info) { "No QUIC connection info of the guest" }
    requireNotNull(endpoint) { "No QUIC endpoint of the host" }
    val peer = InetSocketAddress(endpoint.host, endpoint.port)
    return quicChannel(QuicClientStreamTransport(lifetime, info.socket, peer, endpoint.host, info.idleTimeout))
  }

  protected suspend fun connectWithAddressesBlock(hostTurnQuicAddress: String?, lifetime: Lifetime, clientQuicEndpoint: String?,
                                                  tlsData: TlsData): ByteChannel {
    val peer = socketAddressOf(requireNotNull(hostTurnQuicAddress) { "No QUIC address of the host" })
    // Without a client endpoint, this binds to port 0, a free port that the system picks.
    val socket = DatagramSocketWrapper(lifetime, clientQuicEndpoint?.let(::socketAddressOf) ?: InetSocketAddress(0))
    // This path takes the idle timeout from the current transport settings. The info-based path
    // takes it from the guest's connection info.
    val idleTimeout = TransportSettings.Current.connectionIdleTimeoutSetting().value.toJavaDuration()
    return quicChannel(QuicClientStreamTransport(lifetime, socket, peer, peer.hostString, idleTimeout))
  }

  protected suspend fun connectWithRelayBlock(relayData: RelayData?, lifetime: Lifetime, tlsData: TlsData): ByteChannel {
    requireNotNull(relayData) { "No relay" }
    // The blocking connect runs on the IO dispatcher, and runInterruptible lets cancellation
    // interrupt it.
    val socket = runInterruptible(Dispatchers.IO) { SocketChannel.open(InetSocketAddress(relayData.host, relayData.port)) }
    val connection = SocketConnection(lifetime, relayData.host, socket)
    // Waits for the plain connection before layering TLS on it.
    awaitConnected(connection.connected)
    // TLS is layered over the relay connection's byte channel with the given SSL context.
    return ClientTlsChannel.newBuilder(connection.byteChannel, tlsData.sslContext).build()
  }

  private suspend fun quicChannel(transport: QuicStreamTransport): ByteChannel {
    // Returns only once the transport is connected; any other outcome throws IOException.
    awaitConnected(transport.connected)
    return QuicStreamChannel(transport)
  }

  private suspend fun awaitConnected(state: SynchronizedProperty) {
    // Waits for the first state other than ConnectingState. A failed state passes its error on as
    // the cause, and any other state ends the attempt.
    when (val reached = state.nextValue { it != ConnectingState }) {
      ConnectedState -> return
      is FailedState -> throw IOException("Connection to the host failed", reached.error)
      else -> throw IOException("Connection to the host ended: $reached")
    }
  }

  /** `host:port` as an address. */
  private fun socketAddressOf(address: String): InetSocketAddress = URI("quic://$address").let { InetSocketAddress(it.host, it.port) }
}

/** A QUIC stream as a byte channel: reads take what the stream received, writes queue bytes for its transport thread. */
private class QuicStreamChannel(private val transport: QuicStreamTransport) : ByteChannel {
  override fun read(dst: ByteBuffer): Int {
    // Returning -1 once the transport is no longer connected signals the end of the stream.
    if (!isOpen) return -1
    val chunk = transport.receivedQueue.take()
    val count = minOf(chunk.size, dst.remaining())
    dst.put(chunk, 0, count)
    // A chunk larger than dst is split, and the rest goes back to the front for the next read. A
    // 10-byte chunk read into 4 free bytes returns 4 and requeues 6.
    if (count < chunk.size) transport.receivedQueue.addFirst(chunk.copyOfRange(count, chunk.size))
    return count
  }

  override fun write(src: ByteBuffer): Int {
    // Takes every remaining byte, so each write consumes the whole buffer and moves its position
    // to the limit.
    val bytes = ByteArray(src.remaining()).also { src.get(it) }
    transport.toSendQueue.add(bytes)
    // Wakes the transport thread so that it sends the queued bytes.
    transport.wakeupQueue.add(true)
    return bytes.size
  }

  override fun isOpen(): Boolean = transport.connected.value == ConnectedState

  /** The stream is closed with the lifetime that the transport was made in. */
  override fun close() {}
}
