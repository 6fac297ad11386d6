package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import org.ice4j.message.Message

/**
 * Handles the response of an allocation refresh by updating the allocation lifetime.
 *
 * @param client TURN client.
 */
internal class TurnClientRefreshAllocationRequestClosure1x1(private val client: TurnClient) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    client.updateAllocationLifetime(TurnAttributeCollector.getLifetime(message))
    return message
  }
}
