package com.jetbrains.thinclient.pluginsSync

import com.jetbrains.codeWithMe.model.thinClientPluginSyncModel
import com.jetbrains.rd.framework.IProtocol

object ThinClientPluginSyncProtocolHelper {
  /** Asks the host to disable the plug-in [pluginId]; returns when the host has done so. */
  suspend fun disablePlugin(protocol: IProtocol, pluginId: String) {
    // Suspends the caller until the host replies to this call.
    protocol.thinClientPluginSyncModel.disablePlugin.startSuspending(pluginId)
  }
}
