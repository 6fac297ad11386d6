package com.intellij.platform.split.connection.controlCenterTab

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Freezes the UI thread for the delay set last, once a second; no delay, no freeze. */
internal class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  private val delays = MutableStateFlow<Duration?>(null)

  fun launchUiDelaysProcessor() = scope.launch {
    delays.collectLatest(ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1())
  }

  fun setDelay(delay: Duration) {
    // Zero and negative delays become null, which stops the freezing; collectLatest drops the
    // previous delay's loop.
    delays.value = delay.takeIf { it.isPositive() }
  }
}
