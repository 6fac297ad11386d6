// Stands in for the host platform's plug-in manager: the plug-ins the stand-in host has loaded (none of its own).
package com.intellij.ide.plugins;

public final class PluginManager {
  public static IdeaPluginDescriptor[] getPlugins() {
    return PluginManagerCore.INSTANCE.getEnabledPluginRawList().join().toArray(new IdeaPluginDescriptor[0]);
  }
}
