/*
 * Suspend function object that ignores its scope, saves and reapplies the default look-and-feel,
 * then clears its owner's flag.
 */
package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(
    private val owner: ThinClientStarterBase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
        // Cleared only after the reapply call returns without throwing.
        owner.needsToStoreNewUiInStart = false
    }
}
