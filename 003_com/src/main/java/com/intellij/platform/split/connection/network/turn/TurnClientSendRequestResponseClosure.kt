package com.intellij.platform.split.connection.network.turn

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

import org.ice4j.message.Message

/**
 * Awaits the response of a sent request.
 *
 * @param responseFuture Response future.
 */
internal class TurnClientSendRequestResponseClosure(private val responseFuture: CompletableFuture<Message>) : suspend (CoroutineScope) -> Message {
  override suspend fun invoke(scope: CoroutineScope): Message {
    return responseFuture.await()
  }
}
