// Stands in for the host platform's alarm: runs requests after a delay until its parent is disposed.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.util.Disposer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class Alarm(parentDisposable: Disposable) : Disposable {
  private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "Alarm").apply { isDaemon = true } }

  init {
    Disposer.register(parentDisposable, this)
  }

  val isDisposed: Boolean get() = executor.isShutdown

  /**
   * Runs on this stub's own thread; the platform's alarm uses Swing's.
   */
  fun addRequest(request: () -> Unit, delayMillis: Int, modalityState: ModalityState?) {
    if (!isDisposed) executor.schedule(request, delayMillis.toLong(), TimeUnit.MILLISECONDS)
  }

  override fun dispose() {
    executor.shutdownNow()
  }
}
