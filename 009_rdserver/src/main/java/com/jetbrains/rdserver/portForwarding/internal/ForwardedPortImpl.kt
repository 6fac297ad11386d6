package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

/** A port the host forwards, valid until it is removed. */
class ForwardedPortImpl private constructor(
  override val targetPortNumber: Int,
  override val labels: Set<String>,
  override val configuration: PortConfiguration,
  val presentation: PortPresentation,
) : ForwardedPort {
  /**
   * Volatile because the client-side number is set after creation and read from other threads. It
   * is null until it is known.
   */
  @Volatile
  override var counterpartPortNumber: Int? = null

  @Volatile
  var isValid: Boolean = true
    private set

  /**
   * This is the only way to change validity from outside, since the property setter is private.
   */
  fun setValid(valid: Boolean) {
    isValid = valid
  }

  /**
   * Instances are made only through create, because the constructor is private.
   */
  companion object {
    fun create(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPortImpl =
      ForwardedPortImpl(portNumber, labels, configuration, presentation)
  }
}
