// Stand-in for the host platform's remote API that tells the client about the host's product.
package com.jetbrains.rd.platform.codeWithMe.rpc

interface HostIdeInfoApi {
  suspend fun getHostProductCode(): String
}
