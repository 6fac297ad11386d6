package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** `connectionParams::filePath`: the key file the user gives. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(receiver: ConnectionParams) :
  MutablePropertyReference0Impl(receiver, ConnectionParams::class.java, "filePath", "getFilePath()Ljava/lang/String;", 0) {
  /**
   * Bound to the receiver given at construction.
   */
  override fun get(): Any? = (boundReceiver as ConnectionParams).filePath

  /**
   * Only a String may be set; null or another type throws.
   */
  override fun set(value: Any?) {
    (boundReceiver as ConnectionParams).filePath = value as String
  }
}
