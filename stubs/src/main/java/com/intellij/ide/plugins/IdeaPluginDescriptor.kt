// Stand-in for the host platform's descriptor of a plug-in: its id and the names of its content modules.
package com.intellij.ide.plugins

interface IdeaPluginDescriptor {
  val pluginId: String
  val contentModuleNames: List<String>
}
