package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LanguageSplitTest {
  @Test
  fun `modules of both sides merge, a module on both sides is common`() = runBlocking {
    // Appears both in lang.core and among the backend's missing mandatory extensions.
    val completion = ExtensionInfo("completion", WhereItRuns.FRONTEND, false, "error", listOf("Impl"))
    RdLanguageSplitRpc.connected = object : RdLanguageSplitRpc {
      override suspend fun getPluginIdList() = listOf("lang")
      // lang.core is listed by both sides, lang.backend only here, and lang.frontend only by the
      // frontend descriptor.
      override suspend fun getModulesInfo(backendPluginId: String) =
        ModulesInfo(listOf(ModuleInfo("lang.core", ModuleType.BE, listOf(completion)), ModuleInfo("lang.backend", ModuleType.BE, emptyList())),
                    listOf(completion))
    }
    val frontend = object : IdeaPluginDescriptor {
      override fun getPluginId() = PluginId.getId("lang")
      override fun getContentModuleNames() = listOf("lang.core", "lang.frontend")
    }
    val info = RdLanguageSplitFrontendHelper.collectAllModulesInfo(frontend, "lang")
    // A module on both sides becomes COMMON; a module on one side keeps BE or FE.
    assertEquals(mapOf("lang.core" to ModuleType.COMMON, "lang.backend" to ModuleType.BE, "lang.frontend" to ModuleType.FE),
                 info.modules.associate { it.moduleName to it.moduleType })
    // completion runs on the frontend, so inside the merged lang.core it is allowed.
    assertEquals(true, info.modules.first { it.moduleName == "lang.core" }.extensions.single().allowedHere)
    // The missing mandatory list comes back as the backend reported it.
    assertEquals(listOf(completion), info.missingMandatoryExtensions)
  }
}
