/*
 * Builds one picture of a plugin's modules across backend and frontend, fetching the backend's
 * module info over RPC and collecting the frontend's locally from its plugin descriptor. The two
 * lists are merged by module name: a module found on both sides becomes COMMON, otherwise BE or
 * FE. Each extension's allowedHere flag is then recomputed against that merged type. Missing
 * mandatory extensions are merged by extension point name, and COMMON ones are kept only when both
 * sides report them.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

object RdLanguageSplitFrontendHelper {
    suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
        // Collecting modules from backend
        val rdLanguageSplitRpc = RdLanguageSplitRpc.getInstance()
        // Suspends until the backend answers, so the merge below only runs once backend data is
        // available.
        val modulesInfoFromBackend = rdLanguageSplitRpc.getModulesInfo(backendPluginId)

        // Collecting modules from frontend
        val modulesInfoFromFrontend = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

        // Merge backend and frontend modules; a module present on both sides is COMMON
        val allModules = buildList {
            val moduleNameToBackendModuleInfo = modulesInfoFromBackend.modules.associateBy { it.moduleName }
            val moduleNameToFrontendModuleInfo = modulesInfoFromFrontend.modules.associateBy { it.moduleName }
            // Set union, so a name reported by both sides is visited once, backend names first.
            val everyModuleNameFromBackendAndFrontend = moduleNameToBackendModuleInfo.keys + moduleNameToFrontendModuleInfo.keys
            for (moduleName in everyModuleNameFromBackendAndFrontend) {
                val moduleType = when {
                    // Example: a module reported by both sides becomes COMMON, and one reported
                    // only by the backend becomes BE.
                    moduleName in moduleNameToBackendModuleInfo && moduleName in moduleNameToFrontendModuleInfo -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
                    moduleName in moduleNameToBackendModuleInfo -> RdLanguageSplitHelper.Companion.ModuleType.BE
                    moduleName in moduleNameToFrontendModuleInfo -> RdLanguageSplitHelper.Companion.ModuleType.FE
                    else -> error("Module name '$moduleName' is not found either in BE or in FE")
                }
                // The backend's entry wins when both sides have the module; the !! cannot fail
                // because every name comes from one of the two key sets.
                val moduleInfo = moduleNameToBackendModuleInfo[moduleName] ?: moduleNameToFrontendModuleInfo[moduleName]!!

                // allowedHere is recomputed from the merged type, so an extension whose
                // allowedTypes lack COMMON becomes disallowed once its module is found on both
                // sides.
                val extensions = moduleInfo.extensions.map {
                    RdLanguageSplitHelper.Companion.ExtensionInfo(
                        epName = it.epName,
                        whereItRuns = it.whereItRuns,
                        allowedHere = moduleType in it.whereItRuns.allowedTypes,
                        severity = it.severity,
                        implementationList = it.implementationList
                    )
                }
                add(
                    RdLanguageSplitHelper.Companion.ModuleInfo(
                        moduleName = moduleInfo.moduleName,
                        moduleType = moduleType,
                        extensions = extensions,
                    )
                )
            }
        }

        val mandatoryMissingExtensions = buildList {
            val epNameToBackendEP = modulesInfoFromBackend.missingMandatoryExtensions.associateBy { it.epName }
            val epNameToFrontendEP = modulesInfoFromFrontend.missingMandatoryExtensions.associateBy { it.epName }
            for (epName in (epNameToBackendEP.keys + epNameToFrontendEP.keys)) {
                // As with modules, the backend's entry is used when both sides report the same
                // extension point.
                val epInfo = epNameToBackendEP[epName] ?: epNameToFrontendEP[epName]!!
                when (epInfo.whereItRuns) {
                    // A COMMON extension point reported by only one side is dropped, while every
                    // other missing extension point is kept whichever side reports it.
                    RdLanguageSplitHelper.Companion.WhereItRuns.COMMON -> if (epName in epNameToBackendEP && epName in epNameToFrontendEP) {
                        add(epInfo)
                    }
                    else -> add(epInfo)
                }
            }
        }

        return RdLanguageSplitHelper.Companion.ModulesInfo(allModules, mandatoryMissingExtensions)
    }
}
