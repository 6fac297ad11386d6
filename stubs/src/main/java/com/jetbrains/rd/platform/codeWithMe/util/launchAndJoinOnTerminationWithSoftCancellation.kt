// Stand-in for the host platform's launch of a coroutine that is cancelled softly and joined when a lifetime ends.
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/** Runs [block]; when the lifetime ends, [softCancel] is called with its job, which is then awaited up to [timeout]. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  timeout: Duration,
  softCancel: (Job) -> Unit,
  dispatcher: CoroutineDispatcher,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = GlobalScope.launch(dispatcher + kotlinx.coroutines.CoroutineName(name), block = block)
  onTermination {
    softCancel(job)
    runBlocking { withTimeoutOrNull(timeout) { job.join() } }
  }
  return job
}
