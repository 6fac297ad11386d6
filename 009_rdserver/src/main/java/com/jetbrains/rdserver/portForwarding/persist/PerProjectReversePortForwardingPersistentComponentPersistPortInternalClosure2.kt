/*
 * Wraps one captured port info as a suspend function of a coroutine scope, which saves that port
 * through the persistent manager when invoked.
 */
package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

/**
 * Persists [portInfo] in the persistent storage
 */
internal class PerProjectReversePortForwardingPersistentComponentPersistPortInternalClosure2(
    private val portInfo: ReverseForwardedPortInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The manager is fetched through getInstance on every call, so this object holds nothing
        // but the port info.
        PortForwardingPersistentManager.getInstance().saveReversePort(portInfo)
    }
}
