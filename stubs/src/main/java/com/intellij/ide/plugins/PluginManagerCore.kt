// Stand-in for the host platform's registry of loaded plug-ins; the stand-in host loads none of its own.
package com.intellij.ide.plugins

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList

object PluginManagerCore {
  val loadedPlugins: MutableList<IdeaPluginDescriptor> = CopyOnWriteArrayList()

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = loadedPlugins.toTypedArray()

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(loadedPlugins.toList())
}
