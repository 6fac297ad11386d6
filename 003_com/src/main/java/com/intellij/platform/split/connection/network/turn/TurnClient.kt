package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message

/** The state of a TURN allocation: its relayed address and lifetime, the peers' permissions and the bound channels. */
class TurnClient {
  /**
   * The setters are private, so only this class changes these values; volatile lets other threads
   * read the latest ones.
   */
  @Volatile var relayedAddress: TransportAddress? = null
    private set

  /** When the allocation expires, in [System.nanoTime] terms. */
  @Volatile var allocationExpiresAt: Long = 0
    private set

  /** Permission expiry per peer, in [System.nanoTime] terms. */
  val permissions: MutableMap<TransportAddress, Long> = ConcurrentHashMap()
  private val channels = ConcurrentHashMap<Char, ChannelInfo>()

  fun activateAllocationFromSuccessResponse(response: Message) {
    // A response without the attribute throws TurnError before any state changes.
    val relayed = response.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as XorRelayedAddressAttribute?
                  ?: throw TurnError("No relayed address in $response")
    // The XOR address is unmasked with the response's transaction id.
    relayedAddress = relayed.getAddress(response.transactionID)
    // The LIFETIME is read from the same response; if it is missing this throws TurnError, after
    // relayedAddress is already set.
    updateAllocationLifetime(TurnAttributeCollector.getLifetime(response))
  }

  fun updateAllocationLifetime(lifetimeSeconds: Int) {
    // Example: a lifetime of 600 gives an expiry 600 s of nanoTime past now. nanoTime values
    // compare only within this JVM.
    allocationExpiresAt = System.nanoTime() + TimeUnit.SECONDS.toNanos(lifetimeSeconds.toLong())
  }

  fun updatePeerPermissions(peer: TransportAddress) {
    // Each call renews the peer for five minutes from now.
    permissions[peer] = System.nanoTime() + PERMISSION_LIFETIME_NANOS
  }

  /**
   * An existing entry wins even when its peer differs from the one passed.
   */
  fun getOrPutChannelInfo(channelNumber: Char, peer: TransportAddress): ChannelInfo =
    channels.getOrPut(channelNumber) { ChannelInfo(channelNumber, peer) }

  /** A channel bound to a peer. */
  class ChannelInfo(val channelNumber: Char, val peer: TransportAddress) {
    /**
     * A new channel starts BINDING; the atomic reference lets a state change be compared and set
     * at once.
     */
    val state = AtomicReference(ChannelState.BINDING)

    @Volatile var expiresAt: Long = 0
      private set

    fun updateChannelLifetimeFromNow() {
      // Ten minutes past now, each time it is called.
      expiresAt = System.nanoTime() + CHANNEL_LIFETIME_NANOS
    }
  }

  private companion object {
    // RFC 5766: a permission lasts 5 minutes, a channel binding 10 minutes
    val PERMISSION_LIFETIME_NANOS = TimeUnit.MINUTES.toNanos(5)
    val CHANNEL_LIFETIME_NANOS = TimeUnit.MINUTES.toNanos(10)
  }
}
