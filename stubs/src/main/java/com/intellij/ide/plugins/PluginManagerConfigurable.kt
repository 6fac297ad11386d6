// Stand-in for the host platform's plugins settings page: a list of the loaded plug-in descriptors.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable
import javax.swing.JComponent
import javax.swing.JList

class PluginManagerConfigurable : Configurable {
  override fun createComponent(): JComponent =
    JList(javaClass.classLoader.getResources("META-INF/plugin.xml").toList().map { it.toString() }.toTypedArray())
}
