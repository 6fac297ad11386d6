package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

// Handles the success response of an allocate request by activating the allocation.
internal class TurnClientAllocateTurnRequestClosure1x1(
  private val turnClient: TurnClient,
) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(message)
    return message
  }
}
