/*
 * Lets a coroutine wait until the owner's connection reports a connected item other than
 * ConnectionPhase.NONE, and returns that item.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.property.ConnectionConfigItem
import com.intellij.platform.split.connection.property.ConnectionPhase
import com.jetbrains.rd.util.threading.coroutines.nextValue
import kotlinx.coroutines.CoroutineScope

class ConnectedValueAwaiter(private val owner: ConnectionHost) {
    suspend operator fun CoroutineScope.invoke() =
        ConnectionHost.connectionOf(owner).connected.nextValue(::isPresent)

    /**
     * Every item except NONE counts as present, so the wait continues only while NONE is reported.
     */
    private fun isPresent(e: ConnectionConfigItem): Boolean {
        return e != ConnectionPhase.NONE
    }
}
