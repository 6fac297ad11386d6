// Stands in for the host platform's protocol call helper: starts a call and tells its result when it succeeds.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdCall
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  thread(isDaemon = true) {
    runCatching { runBlocking { startSuspending(request) } }.onSuccess(onSuccess)
  }
}
