/*
 * Runs as a queued update that sends the write lock holders collected by a WriteActionListener to
 * the client, then empties the listener's collections for the next batch.
 */
package com.jetbrains.rdserver.internal

import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel

class BackendWriteLocksMonitorWriteActionStartedClosure1x1x1 internal constructor(private val monitor: BackendWriteLocksMonitor, private val listener: WriteActionListener) : Update("") {

    override fun run() {
        // the lifetime is only checked when guard tokens are available
        if (WriteActionListener.guardTokens() != null && monitor.serviceLifetime.isNotAlive) return

        // toList copies both collections, so the fired info keeps its contents after the clears
        // below.
        monitor.session.protocolModel.writeLockAcquired.fire(WriteLockInfo(listener.uniqueHoldersMap.values.toList(), listener.holdersSequence.toList()))
        listener.uniqueHoldersMap.clear()
        listener.holdersSequence.clear()
    }
}
