// Stand-in for the host platform's registry of loaded plug-ins; the stand-in host loads none of its own.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList

object PluginManagerCore {
  val loadedPlugins: MutableList<IdeaPluginDescriptor> = CopyOnWriteArrayList()

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = loadedPlugins.toTypedArray()

  @JvmStatic
  fun isDisabled(id: PluginId): Boolean = loadedPlugins.any { it.pluginId == id && !it.isEnabled }

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(loadedPlugins.toList())
}
