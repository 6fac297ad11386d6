package com.jetbrains.rdserver.portForwarding.persist

/**
 * Saves the given port in the persistent storage
 */
internal class PerProjectReversePortForwardingPersistentComponentReloadPortsInternalAddPortsClosure :
    suspend (ReverseForwardedPortInfo) -> Unit {
    override suspend fun invoke(info: ReverseForwardedPortInfo) {
        PortForwardingPersistentManager.getInstance().saveReversePort(info)
    }
}
