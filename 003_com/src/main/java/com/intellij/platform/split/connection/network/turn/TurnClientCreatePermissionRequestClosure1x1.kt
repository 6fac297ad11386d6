/*
 * Success handler for a create-permission request: invoked with the response message, it records
 * the peer address fixed at construction in TurnClient and returns the message unchanged.
 */
package com.intellij.platform.split.connection.network.turn

import org.ice4j.TransportAddress
import org.ice4j.message.Message

// Records the permission granted for the peer address.
internal class TurnClientCreatePermissionRequestClosure1x1(
  private val turnClient: TurnClient,
  private val transportPeerAddress: TransportAddress,
) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    turnClient.updatePeerPermissions(transportPeerAddress)
    return message
  }
}
