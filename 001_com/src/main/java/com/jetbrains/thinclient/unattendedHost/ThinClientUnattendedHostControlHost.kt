package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/**
 * The controller's link to the unattended host it controls: the control session while there is one, with the host's
 * current session of guests.
 */
class ThinClientUnattendedHostControlHost {
  /** A control session of the host, and its model. */
  class ControlSession(val model: ControlModel)

  /** The control model: the host's session of guests, while one is open. */
  class ControlModel {
    /**
     * Null while the host has no guest session open.
     */
    val session: IProperty<HostSession?> = Property(null)
  }

  /** The host's session of guests: a guest's id fired here is removed from the session. */
  class HostSession {
    val kickUser: Signal<RdUserId> = Signal()
  }

  /**
   * Null while there is no control session.
   */
  val session: IProperty<ControlSession?> = Property(null)

  companion object {
    // An application service: one instance per application.
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }
}
