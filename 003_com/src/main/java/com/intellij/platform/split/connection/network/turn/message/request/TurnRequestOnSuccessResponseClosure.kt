package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message

/**
 * Success-response handler of a TURN request: passes the received message through unchanged.
 */
internal class TurnRequestOnSuccessResponseClosure : suspend (Message) -> Message {
  public override suspend fun invoke(message: Message): Message {
    return message
  }
}
