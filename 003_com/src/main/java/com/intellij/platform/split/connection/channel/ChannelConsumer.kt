package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.channels.consumeEach

internal class ChannelConsumer(private val owner: Proxy) {
  suspend fun consume() {
    val channel = owner.openChannel()
    // consumeEach cancels the channel when done, passing on the failure if the loop throws
    channel.consumeEach { message ->
      owner.delayFor(delayMillis = message.settings.delayMillis)
      message.action(message.settings.number)
    }
  }
}
