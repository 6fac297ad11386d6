// Stand-in for the host platform's protocol call: the other side sets the handler, this side starts calls.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun set(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  /**
   * The handler's lifetime is eternal here; rd ends it on cancellation.
   */
  suspend fun startSuspending(request: TReq): TRes =
    checkNotNull(handler) { "no handler on the other side" }(Lifetime.Eternal, request)

  /** Starts a call; its outcome goes to the handler on the scheduler, unless the lifetime ended first. */
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, handler: (RdTaskResult<TRes>) -> Unit) {
    scheduler.queue {
      val result = try {
        RdTaskResult.Success(runBlocking { startSuspending(request) })
      }
      catch (e: CancellationException) {
        RdTaskResult.Cancelled()
      }
      catch (e: Throwable) {
        RdTaskResult.Fault(e)
      }
      if (lifetime.isAlive) handler(result)
    }
  }
}
