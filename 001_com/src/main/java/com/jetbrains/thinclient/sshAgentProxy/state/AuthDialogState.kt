package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** What the SSH access dialog was answered. */
class AuthDialogState {
  /**
   * Defaults to the narrower grant, a single request.
   */
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
  var connectionParams: ConnectionParams = ConnectionParams()
}
