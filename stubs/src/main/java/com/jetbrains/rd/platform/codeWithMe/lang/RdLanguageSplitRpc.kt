// Stand-in for the host platform's remote API that reports the backend's modules of a language plug-in.
package com.jetbrains.rd.platform.codeWithMe.lang

interface RdLanguageSplitRpc {
  suspend fun getModulesInfo(pluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo

  companion object {
    @Volatile
    var connected: RdLanguageSplitRpc? = null

    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = checkNotNull(connected) { "no backend is connected" }
  }
}
