// Stand-in for the host platform's registry of loaded plug-ins.
package com.intellij.ide.plugins

import java.util.concurrent.CopyOnWriteArrayList

object PluginManagerCore {
  val loadedPlugins: MutableList<IdeaPluginDescriptor> = CopyOnWriteArrayList()

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = loadedPlugins.toTypedArray()
}
