/*
 * Launches two coroutines in the given scope, built from ChannelConsumerCoroutine and
 * ChannelConsumer, and returns without waiting for either.
 */
package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 class ConnectionLauncher(
  private val owner: ConnectionOwner,
  private val config: ConnectionConfig
) {
  suspend fun launch(scope: CoroutineScope) {
    scope.launch(block = ChannelConsumerCoroutine(owner, config))
    scope.launch(block = ChannelConsumer(owner))
  }
}
