/*
 * Answers two backend RPC queries about installed plugins: the id string of each plugin the plugin
 * manager reports, and module information for one plugin picked by exact id.
 */
package com.jetbrains.rdserver.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

class RdLanguageSplitRpcImpl : RdLanguageSplitRpc {
  override suspend fun getPluginIdList(): List<String> {
    val ideaPluginDescriptors = PluginManagerCore.getPlugins()
    // Presized to the descriptor count, since each descriptor adds exactly one id, in the
    // manager's order.
    val pluginIdList = ArrayList<String>(ideaPluginDescriptors.size)
    ideaPluginDescriptors.forEach { ideaPluginDescriptor: IdeaPluginDescriptor ->
      pluginIdList.add(ideaPluginDescriptor.getPluginId().getIdString())
    }
    return pluginIdList
  }

  override suspend fun getModulesInfo(backendPluginId: String): ModulesInfo {
    // The id must match exactly; with no match, both module lists come back empty instead of
    // failing.
    val ideaPluginDescriptor = PluginManagerCore.getPlugins().find {
      it.pluginId.idString == backendPluginId
    } ?: return ModulesInfo(emptyList(), emptyList())

    // Collection runs in backend module mode.
    return RdLanguageSplitHelper(ModuleType.BE).collectModulesInfo(ideaPluginDescriptor)
  }
}
