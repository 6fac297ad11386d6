// Stand-in for the host platform's protocol call: the other side sets the handler, this side starts calls.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun set(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes =
    checkNotNull(handler) { "no handler on the other side" }(Lifetime.Eternal, request)
}
