package com.jetbrains.thinclient.actions.connection

import com.intellij.platform.split.connection.l.N
import kotlinx.coroutines.cancelChildren

object GuestDropConnectionInternalAction {
  /** Cuts the wire transport: the connection's running work is cancelled and the session stops reconnecting. */
  @JvmStatic
  fun terminateWireTransport() {
    N.k.l().l(false)
    // cancelChildren leaves the scope itself active, so later launches in it still run.
    N.k.l().l().coroutineContext.cancelChildren()
  }
}
