/*
 * Success handler for the nonce-carrying channel-bind request, doing the same work as the plain
 * bind handler on TurnClient's record for the channel number and peer address fixed at
 * construction.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState

import org.ice4j.TransportAddress
import org.ice4j.message.Message

// Marks the bound channel as active and refreshes its lifetime.
internal class TurnClientChannelBindWithNonceRequestClosure1x1(
  private val turnClient: TurnClient,
  private val channelNumber: Char,
  private val peerAddress: TransportAddress,
) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    val info = turnClient.getOrPutChannelInfo(channelNumber, peerAddress)
    info.state.set(ChannelState.ACTIVE)
    info.updateChannelLifetimeFromNow()
    // The response message is handed back unchanged.
    return message
  }
}
