package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** `connectionParams::forwardingType`: the local agent or a key file. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(receiver: ConnectionParams) :
  MutablePropertyReference0Impl(receiver, ConnectionParams::class.java, "forwardingType",
                                "getForwardingType()Lcom/jetbrains/thinclient/sshAgentProxy/ForwardingType;", 0) {
  /**
   * A bound reference: get and set always act on the receiver given at construction.
   */
  override fun get(): Any? = (boundReceiver as ConnectionParams).forwardingType

  /**
   * Only a ForwardingType may be set; any other value throws ClassCastException.
   */
  override fun set(value: Any?) {
    (boundReceiver as ConnectionParams).forwardingType = value as ForwardingType
  }
}
