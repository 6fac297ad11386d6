package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.RdCall

/** The controller's port-forwarding model: it is asked to confirm forwarding a client port to the host. */
class PortForwardingModel {
  /**
   * Takes the client port and answers true to allow the forwarding.
   */
  val askReverseForwardingConfirmation = RdCall<Int, Boolean>()
}
