package com.jetbrains.thinclient.starter

import com.intellij.openapi.application.ModernApplicationStarter
import com.jetbrains.thinclient.link.LinkConnectionLoop
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.net.URI

/**
 * The client's start: joins the session of the link given after the command, then re-applies the new UI.
 */
open class ThinClientStarterBase : ModernApplicationStarter() {
  var needsToStoreNewUiInStart: Boolean = true

  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    // The link is the second argument; without it, start fails with a usage message.
    val link = URI(requireNotNull(args.getOrNull(1)) { "Usage: ${args.firstOrNull()} <join link>" })
    connectAndOpenProject(link)
  }

  private suspend fun connectAndOpenProject(link: URI) = coroutineScope {
    val loop = LinkConnectionLoop(System.getProperty("user.name"), this)
    loop.connect(link)
    launch { loop.runConnectionTrackerLoop() }
    // Runs beside the tracker loop; the scope returns only after both children finish.
    if (needsToStoreNewUiInStart) launch(block = ThinClientStarterBaseConnectAndOpenProjectClosure2(this@ThinClientStarterBase))
  }
}
