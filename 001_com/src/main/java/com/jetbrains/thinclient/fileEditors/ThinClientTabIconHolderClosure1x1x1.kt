/*
 * Suspending callback that takes no arguments and asks the given holder to show its loading
 * spinner.
 */
package com.jetbrains.thinclient.fileEditors

internal class ThinClientTabIconHolderClosure1x1x1(private val holder: ThinClientTabIconHolder) : suspend () -> Unit {
    override suspend operator fun invoke() {
        holder.setLoadingSpinner()
    }
}
