/*
 * Disables a plugin on the other side of an rd protocol connection and reports the outcome as a
 * Boolean instead of throwing.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper
import kotlinx.coroutines.CoroutineScope

internal class DisablePluginLambda(
  private val protocol: IProtocol,
  private val pluginId: PluginId,
) {
  suspend operator fun invoke(scope: CoroutineScope): Boolean {
    // runCatching catches any failure from disablePlugin, logs it through ConnectionBootstrap.LOG
    // and yields false, so callers only see true or false.
    return runCatching {
      ThinClientPluginSyncProtocolHelper.disablePlugin(protocol, pluginId.idString)
      true
    }.getOrLogException(ConnectionBootstrap.LOG) ?: false
  }
}
