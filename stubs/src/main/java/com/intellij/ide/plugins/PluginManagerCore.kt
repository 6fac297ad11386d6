// Stands in for the host platform's plug-in manager: the stand-in host loads no plug-ins of its own.
package com.intellij.ide.plugins

import java.util.concurrent.CompletableFuture

object PluginManagerCore {
  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(emptyList())
}
