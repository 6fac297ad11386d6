// Stand-in for the host platform's application: services, the UI thread, and an exit that the launcher waits for.
package com.intellij.openapi.application.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationListener
import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.rd.util.applicationLifetime
import java.awt.GraphicsEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import javax.swing.SwingUtilities

class ApplicationImpl : ServiceContainer(), Application {
  private val exited = CountDownLatch(1)

  /** A service may take the application's coroutine scope, which ends when the application exits. */
  override val constructorArguments: Array<Any> get() = arrayOf(applicationLifetime.coroutineScope)

  @Volatile
  var exitRequest: List<Boolean>? = null
    private set

  override fun isHeadlessEnvironment(): Boolean = GraphicsEnvironment.isHeadless()

  private val messageBus = com.intellij.util.messages.MessageBus(this)

  override fun getMessageBus(): com.intellij.util.messages.MessageBus = messageBus

  /** The listeners of write actions, each until its parent is disposed of; the stand-in runs no write actions. */
  val applicationListeners: MutableList<ApplicationListener> = CopyOnWriteArrayList()

  override fun addApplicationListener(listener: ApplicationListener, parent: Disposable) {
    applicationListeners += listener
    Disposer.register(parent) { applicationListeners -= listener }
  }

  override fun invokeLater(runnable: Runnable) {
    SwingUtilities.invokeLater(runnable)
  }

  override fun invokeAndWait(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeAndWait(runnable)
  }

  override fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    // Unlike the platform, stops no process; it records the request and releases waitForExit.
    exitRequest = listOf(force, exitConfirmed, restart)
    applicationLifetime.terminate()
    exited.countDown()
  }

  override fun isDisposed(): Boolean = exitRequest != null

  /** Blocks until the application exits. */
  fun waitForExit() {
    exited.await()
  }
}
