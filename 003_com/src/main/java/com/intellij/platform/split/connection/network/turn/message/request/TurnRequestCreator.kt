package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID

object TurnRequestCreator {
  /**
   * The message is built once, here, not on each encode.
   */
  fun create(name: String, build: () -> Message): TurnRequest = TurnRequest(name, build())
}

/** A named STUN/TURN request. */
class TurnRequest(val name: String, val message: Message) {
  /** The request's bytes, with a new transaction id if it has none. */
  fun encode(stack: StunStack): ByteArray? {
    // An id already set is kept, so encoding again sends the same transaction.
    if (message.transactionID == null) message.transactionID = TransactionID.createNewTransactionID().bytes
    return message.encode(stack)
  }
}
