/*
 * Suspending function that takes a CoroutineScope, ignores it, and only suspends for the holder's
 * delayFromRegistry.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(private val holder: ThinClientTabIconHolder) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // A non-positive value returns at once, and cancelling the caller ends the wait early.
    delay(holder.delayFromRegistry)
  }
}
