/*
 * Answers the host product-code query over the RPC API by reading it from the running IDE's build.
 */
package com.jetbrains.rdserver.ide

import com.intellij.openapi.application.ApplicationInfo
import com.jetbrains.rd.platform.codeWithMe.rpc.HostIdeInfoApi

internal class BackendHostIdeInfoApi : HostIdeInfoApi {
  override suspend fun getHostProductCode(): String {
    return ApplicationInfo.getInstance().build.productCode
  }
}
