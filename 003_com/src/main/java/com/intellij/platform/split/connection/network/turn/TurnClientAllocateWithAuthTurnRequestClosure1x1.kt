package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

// Handles the success response of an authenticated allocate request by activating the allocation.
internal class TurnClientAllocateWithAuthTurnRequestClosure1x1(
  private val turnClient: TurnClient,
) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(message)
    return message
  }
}
