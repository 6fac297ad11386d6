package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** `authDialogState::accessType`: for this request or for the session. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(receiver: AuthDialogState) :
  MutablePropertyReference0Impl(receiver, AuthDialogState::class.java, "accessType",
                                "getAccessType()Lcom/jetbrains/thinclient/sshAgentProxy/ProvideAccessType;", 0) {
  /**
   * Bound to the receiver given at construction.
   */
  override fun get(): Any? = (boundReceiver as AuthDialogState).accessType

  /**
   * Only a ProvideAccessType may be set; any other value throws ClassCastException.
   */
  override fun set(value: Any?) {
    (boundReceiver as AuthDialogState).accessType = value as ProvideAccessType
  }
}
