package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.thinclient.connection.ConnectionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

/**
 * Serves the link commands one by one: a new link starts a connection (or retargets the running one), a disconnect
 * stops it. The loop ends when it is terminated.
 */
class LinkConnectionLoop(val userName: String, private val scope: CoroutineScope) {
  /**
   * Unlimited, so trySend in connect never fails for lack of room. After terminate it fails, and
   * the link is dropped.
   */
  private val commands = Channel<LinkCommand>(Channel.UNLIMITED)

  object Disconnect : LinkCommand
  class NewConnection(val url: URI) : LinkCommand
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionSettings>, val job: Job)

  fun connect(url: URI) {
    commands.trySend(NewConnection(url))
  }

  fun terminate() {
    // Closing lets the consumer drain the commands already queued; after that, collect ends.
    commands.close()
  }

  suspend fun runConnectionTrackerLoop() {
    // The two empty references carry state from one command to the next.
    commands.consumeAsFlow().collect(LinkConnectionLoopRunConnectionTrackerLoop3(AtomicReference(), AtomicReference(), this, scope))
  }

  companion object {
    val logger = logger<LinkConnectionLoop>()
  }
}
