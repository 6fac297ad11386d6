package com.intellij.platform.split.connection

import com.intellij.platform.split.connection.coroutine.Connection
import com.intellij.platform.split.connection.coroutine.ConnectionHost
import com.intellij.platform.split.connection.coroutine.LaunchConnectionJob
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PeriodicRefreshTest {
  @Test
  fun `the launched connection job refreshes the holder periodically until cancelled`() {
    val refreshes = CountDownLatch(3)
    val host = object : ConnectionHost {
      // Only refresh is exercised; reading the connection fails the test.
      override val connection: Connection get() = error("not used")
      override fun refresh() = refreshes.countDown()
    }
    val scope = CoroutineScope(Dispatchers.Default)
    val started = System.nanoTime()
    val job = LaunchConnectionJob(host, 20, 10).launch(scope)
    assertTrue(refreshes.await(5, TimeUnit.SECONDS))
    // Three refreshes must span at least 40 ms, so a job that refreshes without waiting fails.
    assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(40))
    scope.cancel()
    // Cancelling the scope must also cancel the launched job.
    assertTrue(job.isCancelled)
  }
}
