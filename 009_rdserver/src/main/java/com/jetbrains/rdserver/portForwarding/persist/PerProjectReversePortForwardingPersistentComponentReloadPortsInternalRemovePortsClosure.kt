package com.jetbrains.rdserver.portForwarding.persist

/**
 * Removes the given port from the persistent storage
 */
internal class PerProjectReversePortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure :
    suspend (ReverseForwardedPortInfo) -> Unit {
    override suspend fun invoke(info: ReverseForwardedPortInfo) {
        PortForwardingPersistentManager.getInstance().removeReversePort(info)
    }
}
