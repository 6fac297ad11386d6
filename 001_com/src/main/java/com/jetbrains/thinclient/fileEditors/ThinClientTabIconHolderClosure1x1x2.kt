/*
 * Suspending no-argument callback that cancels the given loadingSpinnerWaiting job when invoked.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.Job

internal class ThinClientTabIconHolderClosure1x1x2(private val loadingSpinnerWaiting: Job) : suspend () -> Unit {
    override suspend operator fun invoke() {
        loadingSpinnerWaiting.cancel()
    }
}
