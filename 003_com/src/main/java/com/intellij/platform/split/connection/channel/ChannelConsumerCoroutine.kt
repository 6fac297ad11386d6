package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens the owner's connection: reads frames, waits for the peer's acknowledgement, then hands frames on. */
internal class ChannelConsumerCoroutine(
  private val owner: ConnectionOwner,
  private val config: ConnectionConfig,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Connect first, since the acknowledgement is read before start; if it is declined, start is
    // never called.
    config.connect()
    if (config.receiveFrame().isAccepted()) config.start()
  }
}

internal fun CoroutineScope.launch(block: ChannelConsumer) = launch { block.consume() }
