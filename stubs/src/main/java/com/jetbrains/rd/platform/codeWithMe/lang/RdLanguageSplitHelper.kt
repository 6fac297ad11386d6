// Stand-in for the host platform's view of a language plug-in's modules on one side of the split IDE.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

class RdLanguageSplitHelper(private val side: Companion.ModuleType) {
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): Companion.ModulesInfo =
    Companion.ModulesInfo(descriptor.contentModuleNames.map { Companion.ModuleInfo(it, side, emptyList()) }, emptyList())

  companion object {
    enum class ModuleType { FE, BE, COMMON }

    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      FRONTEND(setOf(ModuleType.FE, ModuleType.COMMON)),
      BACKEND(setOf(ModuleType.BE, ModuleType.COMMON)),
      COMMON(setOf(ModuleType.COMMON)),
    }

    data class ExtensionInfo(val epName: String, val whereItRuns: WhereItRuns, val allowedHere: Boolean, val severity: String,
                             val implementationList: List<String>)

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
