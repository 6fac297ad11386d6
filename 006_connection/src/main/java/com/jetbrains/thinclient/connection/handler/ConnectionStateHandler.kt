package com.jetbrains.thinclient.connection.handler

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.lifecycle.exit.ExitHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Handles the states of the guest's connection in [scope]; a terminated connection ends the guest with its exit code. */
abstract class ConnectionStateHandler(private val scope: CoroutineScope) {
  /**
   * Each state runs in its own coroutine in scope, so the handling of several states may overlap.
   */
  fun processConnectionState(state: ConnectionStateKind): Job = scope.launch { handleConnectionState(state) }

  open suspend fun handleConnectionState(state: ConnectionStateKind) {
    // Only a terminated state is acted on here; subclasses handle the others.
    if (state is ConnectionStateKind.Terminated) handleTerminated(state.exitCode, state.message)
  }

  open suspend fun handleTerminated(exitCode: Int, message: String?) = terminate(exitCode)

  /**
   * Does not return, because the process exits.
   */
  fun terminate(exitCode: Int) = ExitHandlers.instance.exit(exitCode)

  protected fun connectionCodeOf(exitCode: Int): ConnectionCode = ConnectionCode.of(exitCode)
}
