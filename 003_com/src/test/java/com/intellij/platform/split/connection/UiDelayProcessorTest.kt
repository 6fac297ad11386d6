package com.intellij.platform.split.connection

import com.intellij.platform.split.connection.controlCenterTab.ConnectionWidgetDelayableUiProcessor
import javax.swing.SwingUtilities
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UiDelayProcessorTest {
  /** The longest wait, in ms, of a task posted to the UI thread, over [spanMs]. */
  private fun longestUiWait(spanMs: Long): Long {
    var longest = 0L
    val end = System.currentTimeMillis() + spanMs
    while (System.currentTimeMillis() < end) {
      val posted = System.nanoTime()
      // The round trip of an empty task measures how long the UI thread was busy before it got to
      // it.
      SwingUtilities.invokeAndWait {}
      longest = maxOf(longest, (System.nanoTime() - posted) / 1_000_000)
      // The sleep keeps the probes themselves from keeping the UI queue busy.
      Thread.sleep(10)
    }
    return longest
  }

  @Test
  fun `a UI delay keeps the UI thread busy for that long`() {
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      val processor = ConnectionWidgetDelayableUiProcessor(scope)
      processor.launchUiDelaysProcessor()
      processor.setDelay(400.milliseconds)
      // A 400 ms delay must hold some probe at least 250 ms. The margin covers probes that arrive
      // partway through a delay.
      assertTrue(longestUiWait(1500) >= 250)
    }
    finally {
      scope.cancel()
    }
  }
}
