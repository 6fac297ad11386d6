// Stand-in for the host platform's protocol-layer call: with no wire, a call goes to the handler set on this side.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

open class RdCall<TReq, TRes> : IRdCall<TReq, TRes>, IRdEndpoint<TReq, TRes> {
  @Volatile
  var handler: (suspend (Lifetime, TReq) -> TRes)? = null
    private set

  override fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  /** Answers the calls with tasks that are set later. */
  fun set(handler: (Lifetime, TReq) -> com.jetbrains.rd.framework.impl.RdTask<TRes>) = setSuspend { lifetime, request -> handler(lifetime, request).await() }

  /** Like [set]; the stand-in answers on the caller's thread, whatever the schedulers. */
  fun set(cancellationScheduler: com.jetbrains.rd.util.reactive.IScheduler?, handlerScheduler: com.jetbrains.rd.util.reactive.IScheduler?,
          handler: (Lifetime, TReq) -> com.jetbrains.rd.framework.impl.RdTask<TRes>) = set(handler)

  /**
   * Eternal lifetime here; in rd it ends on cancellation.
   */
  override suspend fun startSuspending(request: TReq): TRes =
    (handler ?: throw IllegalStateException("no handler for the call"))(Lifetime.Eternal, request)
}
