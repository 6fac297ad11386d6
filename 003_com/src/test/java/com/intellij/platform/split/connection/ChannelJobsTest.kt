package com.intellij.platform.split.connection

import com.intellij.platform.split.connection.channel.ChannelConsumer
import com.intellij.platform.split.connection.channel.CollectFilteredFlow
import com.intellij.platform.split.connection.channel.DelaySettings
import com.intellij.platform.split.connection.channel.DelayedMessage
import com.intellij.platform.split.connection.channel.NamedFlow
import com.intellij.platform.split.connection.channel.Proxy
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ChannelJobsTest {
  @Test
  fun `the consumer waits each message's delay, then acts on it with its number`() = runBlocking {
    val events = Collections.synchronizedList(ArrayList<String>())
    val channel = Channel<DelayedMessage>(Channel.UNLIMITED)
    // The first message has a 30 ms delay and the second none, yet both must run as
    // delay-then-action in send order.
    channel.send(DelayedMessage(DelaySettings(delayMillis = 30, number = 1)) { events += "act $it" })
    channel.send(DelayedMessage(DelaySettings(delayMillis = 0, number = 2)) { events += "act $it" })
    // Closing lets consume() return after the two messages; withTimeout fails the test if it hangs
    // instead.
    channel.close()
    val proxy = object : Proxy {
      override fun openChannel(): ReceiveChannel<DelayedMessage> = channel
      // Records the delay instead of sleeping, so the test checks order, not timing.
      override suspend fun delayFor(delayMillis: Long) {
        events += "delay $delayMillis"
      }
    }
    withTimeout(5_000) { ChannelConsumer(proxy).consume() }
    assertEquals(listOf("delay 30", "act 1", "delay 0", "act 2"), events)
  }

  @Test
  fun `a consumer whose action fails cancels the channel`() = runBlocking {
    val channel = Channel<DelayedMessage>(Channel.UNLIMITED)
    // The second message is still queued when the first fails, yet the channel must end closed for
    // receive.
    channel.send(DelayedMessage(DelaySettings(0, 1)) { error("failed") })
    channel.send(DelayedMessage(DelaySettings(0, 2)) {})
    val proxy = object : Proxy {
      override fun openChannel(): ReceiveChannel<DelayedMessage> = channel
      override suspend fun delayFor(delayMillis: Long) {}
    }
    assertTrue(runCatching { ChannelConsumer(proxy).consume() }.isFailure)
    assertTrue(channel.isClosedForReceive)
  }

  @Test
  fun `filtered collection passes only the values the predicate takes`() = runBlocking {
    // replay = 10 holds all six values, so the collector launched afterwards still sees them.
    val flow = MutableSharedFlow<Int>(replay = 10)
    (1..6).forEach { flow.emit(it) }
    val seen = Collections.synchronizedList(ArrayList<Int>())
    val done = CompletableDeferred<Unit>()
    val job = launch {
      // 6 is the last even value, so seeing it means 2 and 4 came before.
      CollectFilteredFlow(NamedFlow("numbers", flow), { it % 2 == 0 }) { seen += it; if (it == 6) done.complete(Unit) }.collect()
    }
    withTimeout(5_000) { done.await() }
    // A shared flow never completes, so collection ends only by cancelling.
    job.cancel()
    assertEquals(listOf(2, 4, 6), seen)
  }
}
