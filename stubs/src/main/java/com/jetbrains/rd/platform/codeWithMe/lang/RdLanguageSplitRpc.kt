// Stand-in for the host platform's remote API that tells the frontend about the backend's language plug-ins: the
// frontend reaches the backend's implementation once one is connected.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>

  suspend fun getModulesInfo(backendPluginId: String): ModulesInfo

  companion object {
    @Volatile
    var connected: RdLanguageSplitRpc? = null

    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = checkNotNull(connected) { "no backend is connected" }
  }
}
