// Stand-in for the host platform's protocol-layer scheduler: it runs the queued actions.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
