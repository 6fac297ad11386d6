package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction

object DisconnectHelper {
  /** Drops the connection to the host for good. */
  fun forceDisconnect() {
    // A static call; no action event or project is needed.
    GuestDropConnectionInternalAction.terminateWireTransport()
  }
}
