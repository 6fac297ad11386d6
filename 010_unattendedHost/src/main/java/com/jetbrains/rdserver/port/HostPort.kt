package com.jetbrains.rdserver.port

/**
 * The TCP port that the host listens on for clients; 0 lets the system choose a free port.
 */
open class HostPort(val number: Int) {
  /**
   * Only the number is printed, such as "0" for a system-chosen port.
   */
  override fun toString(): String = number.toString()
}

/**
 * A port given on the command line.
 */
class ExplicitHostPort(number: Int) : HostPort(number)
