package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.channels.ReceiveChannel

/** Hands out messages that are to be acted on after a delay. */
interface Proxy {
  fun openChannel(): ReceiveChannel<DelayedMessage>

  suspend fun delayFor(delayMillis: Long)
}

/** The owner of a connection's delayed messages. */
interface ConnectionOwner : Proxy

/**
 * Plain data: nothing here checks that delayMillis is non-negative.
 */
class DelaySettings(val delayMillis: Long, val number: Int)

class DelayedMessage(val settings: DelaySettings, val action: (Int) -> Unit)
