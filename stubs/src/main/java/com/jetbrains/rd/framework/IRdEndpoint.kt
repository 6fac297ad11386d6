// Stand-in for the host platform's protocol-layer endpoint: the handler that answers the other side's calls.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

interface IRdEndpoint<TReq, TRes> {
  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes)

  /** Answers each call with [handler] right away. */
  fun set(handler: (TReq) -> TRes) = setSuspend { _, request -> handler(request) }
}
