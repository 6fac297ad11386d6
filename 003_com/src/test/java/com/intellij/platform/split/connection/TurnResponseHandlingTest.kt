package com.intellij.platform.split.connection

import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.network.turn.TurnClientAllocateTurnRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientAllocateWithAuthTurnRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientChannelBindRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientChannelBindWithNonceRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientCreatePermissionRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientCreatePermissionWithNonceRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientRefreshAllocationRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnClientRefreshWithNonceRequestClosure1x1
import com.intellij.platform.split.connection.network.turn.TurnError
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.message.MessageFactory
import org.ice4j.stack.TransactionID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TurnResponseHandlingTest {
  private val relayed = TransportAddress("127.0.0.1", 50000, Transport.UDP)
  private val peer = TransportAddress("127.0.0.2", 40000, Transport.UDP)

  /**
   * The response must carry the request's transaction id, since STUN pairs responses with requests
   * by that id.
   */
  private fun allocateResponse(lifetime: Int) = MessageFactory.createAllocateRequest().let { request ->
    request.transactionID = TransactionID.createNewTransactionID().bytes
    MessageFactory.createAllocationResponse(request, peer, relayed, lifetime).apply { transactionID = request.transactionID }
  }

  /**
   * Seconds left, truncated toward zero: 599.8 s left gives 599.
   */
  private fun expiresInSeconds(expiresAt: Long) = TimeUnit.NANOSECONDS.toSeconds(expiresAt - System.nanoTime())

  @Test
  fun `allocate and refresh responses set the relayed address and the allocation lifetime`() = runBlocking {
    val client = TurnClient()
    val response = allocateResponse(600)
    assertSame(response, TurnClientAllocateTurnRequestClosure1x1(client).invoke(response))
    assertEquals(relayed, client.relayedAddress)
    // Each range allows up to five seconds of test run time. A lifetime of 600 is expected as
    // 595..600.
    assertTrue(expiresInSeconds(client.allocationExpiresAt) in 595..600)

    // Each closure overwrites the expiry. The 1200 s allocation replaces the 600 s one, and the 60
    // s refresh then shortens it.
    TurnClientAllocateWithAuthTurnRequestClosure1x1(client).invoke(allocateResponse(1200))
    assertTrue(expiresInSeconds(client.allocationExpiresAt) in 1195..1200)
    TurnClientRefreshAllocationRequestClosure1x1(client).invoke(MessageFactory.createRefreshResponse(60))
    assertTrue(expiresInSeconds(client.allocationExpiresAt) in 55..60)
    // A refresh with lifetime 0 leaves the allocation already expired.
    TurnClientRefreshWithNonceRequestClosure1x1(client).invoke(MessageFactory.createRefreshResponse(0))
    assertTrue(client.allocationExpiresAt <= System.nanoTime())
  }

  @Test
  fun `a response without its attribute is a TURN error`() = runBlocking<Unit> {
    val client = TurnClient()
    // A response of the wrong type lacks the attribute the closure reads, so the closure must
    // throw TurnError rather than return.
    assertThrows<TurnError> { TurnClientAllocateTurnRequestClosure1x1(client).invoke(MessageFactory.createCreatePermissionResponse()) }
    assertThrows<TurnError> { TurnClientRefreshAllocationRequestClosure1x1(client).invoke(MessageFactory.createChannelBindResponse()) }
  }

  @Test
  fun `permission and channel bind responses grant the peer and activate the channel`() = runBlocking {
    val client = TurnClient()
    TurnClientCreatePermissionRequestClosure1x1(client, peer).invoke(MessageFactory.createCreatePermissionResponse())
    // The response carries no lifetime here, yet the permission must expire in 295..300 s, so the
    // client applies 300 s itself.
    assertTrue(expiresInSeconds(client.permissions.getValue(peer)) in 295..300)
    val otherPeer = TransportAddress("127.0.0.3", 40000, Transport.UDP)
    TurnClientCreatePermissionWithNonceRequestClosure1x1(client, CreatePermissionRequest(otherPeer))
      .invoke(MessageFactory.createCreatePermissionResponse())
    // The plain and nonce variants both add to the same permissions map, keyed by peer.
    assertEquals(setOf(peer, otherPeer), client.permissions.keys)

    // 0x4000 and 0x4001 are the first two channel numbers TURN allows.
    TurnClientChannelBindRequestClosure1x1(client, 0x4000.toChar(), peer).invoke(MessageFactory.createChannelBindResponse())
    TurnClientChannelBindWithNonceRequestClosure1x1(client, 0x4001.toChar(), otherPeer).invoke(MessageFactory.createChannelBindResponse())
    for ((number, address) in listOf(0x4000.toChar() to peer, 0x4001.toChar() to otherPeer)) {
      // The lookup must return the entry the bind filled in; a new entry would not be ACTIVE.
      val info = client.getOrPutChannelInfo(number, address)
      assertEquals(ChannelState.ACTIVE, info.state.get())
      // A bound channel gets 600 s, twice a permission's 300.
      assertTrue(expiresInSeconds(info.expiresAt) in 595..600)
    }
  }
}
