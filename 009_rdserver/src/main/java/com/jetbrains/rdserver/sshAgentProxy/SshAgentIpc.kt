package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

/** The local endpoint that SSH clients on the host reach the forwarded agent through, named by its key. */
abstract class SshAgentIpc(val key: String) {
  /** One accepted SSH client. */
  class Streams(val inputStream: InputStream, val outputStream: OutputStream, private val onClose: () -> Unit) : Closeable {
    /**
     * Closing runs only the endpoint's callback, which closes the accepted connection.
     */
    override fun close() = onClose()
  }

  abstract fun open()

  abstract fun isOpen(): Boolean

  /** Waits for the next SSH client. */
  abstract fun accept(): Streams

  /**
   * Stops accepting. What the endpoint left behind stays until cleanup is called.
   */
  abstract fun close()

  /** Removes what the endpoint left behind. */
  open fun cleanup() {}

  /** The process of the client accepted last, when the endpoint can tell it. */
  open fun getRequesterProcessInfo(): SshRequesterProcessInfo? = null
}
