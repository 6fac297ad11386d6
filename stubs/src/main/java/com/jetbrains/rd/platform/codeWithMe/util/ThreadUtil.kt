// Stand-in for the host platform's thread helpers.
package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  /** Lets the thread end by itself for a while, then interrupts it and waits again. */
  fun gracefullyJoinThread(thread: Thread) {
    if (thread === Thread.currentThread()) return
    thread.join(500)
    thread.interrupt()
    thread.join(500)
  }
}
