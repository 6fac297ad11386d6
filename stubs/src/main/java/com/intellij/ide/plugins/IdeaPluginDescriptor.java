// Stand-in for the host platform's descriptor of a loaded plug-in.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.List;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  default String getProductCode() {
    return null;
  }

  default boolean isEnabled() {
    return true;
  }

  /** The names of the plug-in's content modules. */
  List<String> getContentModuleNames();
}
