package com.intellij.platform.split.connection.network.quic

import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

/** Awaits the first public address that a STUN server reports. */
internal class StunConnectorGetStunnedAddressStunnedAddressClosure2x1(
  private val future: CompletableFuture<InetSocketAddress>,
) : suspend (CoroutineScope) -> InetSocketAddress? {
  /**
   * Suspends without blocking a thread, and cancelling the caller cancels the future. A failed
   * future rethrows its error here.
   */
  override suspend fun invoke(scope: CoroutineScope): InetSocketAddress? = future.await()
}
