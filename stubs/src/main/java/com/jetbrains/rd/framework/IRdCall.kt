// Stand-in for the host platform's protocol-layer call: a request sent to the other side, answered by its handler.
package com.jetbrains.rd.framework

interface IRdCall<TReq, TRes> {
  suspend fun startSuspending(request: TReq): TRes
}
