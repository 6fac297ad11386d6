package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ConnectionSettings
import com.jetbrains.thinclient.connection.session.FlowLifetimeJob
import com.jetbrains.thinclient.connection.session.SessionController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(
  private val loop: LinkConnectionLoop,
  private val settingsFlow: StateFlow<ConnectionSettings>,
  private val controller: SessionController,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The lifetime job runs alongside connect in the same scope, so the scope waits for both, and
    // cancelling the scope stops both.
    scope.launch { FlowLifetimeJob(settingsFlow, controller).run() }
    controller.connect(settingsFlow, loop.userName)
  }
}
