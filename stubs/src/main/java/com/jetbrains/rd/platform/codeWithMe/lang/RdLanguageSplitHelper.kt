// Stand-in for the host platform's helper that lists a plug-in's modules for one side of the split IDE.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

class RdLanguageSplitHelper(private val moduleType: ModuleType) {
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo {
    val (own, other) = descriptor.contentModuleNames.partition { it.endsWith(moduleType.suffix) }
    return ModulesInfo(own, other)
  }

  companion object {
    enum class ModuleType(val suffix: String) { BE(".backend"), FE(".frontend") }

    data class ModulesInfo(val modules: List<String>, val otherModules: List<String>)
  }
}
