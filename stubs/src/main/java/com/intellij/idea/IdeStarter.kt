// Stand-in for the host platform's default starter: its start opens what the command line asks for.
package com.intellij.idea

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class IdeStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    coroutineScope {
      openProjectIfNeeded(args, application, this, object : AppLifecycleListener {})
    }
  }

  /**
   * Empty here; the platform's opens the projects named in args.
   */
  protected open suspend fun openProjectIfNeeded(args: List<String>, app: Application, coroutineScope: CoroutineScope,
                                                 publisher: AppLifecycleListener) {
  }
}
