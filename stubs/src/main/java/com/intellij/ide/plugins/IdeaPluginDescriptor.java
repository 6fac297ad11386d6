// Stands in for the host platform's description of a plug-in.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getProductCode();

  boolean isEnabled();
}
