package com.jetbrains.thinclient.lux.adapter

import kotlinx.coroutines.CoroutineScope

/** Runs the adapter's action in a coroutine on the UI thread. */
internal class LuxFrontendPanelAdapterLaunchOnEDTClosure(private val runnable: () -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Runs on the dispatcher the caller launched this with.
    runnable()
  }
}
