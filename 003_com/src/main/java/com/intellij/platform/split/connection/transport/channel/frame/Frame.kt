package com.intellij.platform.split.connection.transport.channel.frame

import java.nio.ByteBuffer

/** A frame of the connection protocol: a type byte and its body. */
sealed class Frame(private val type: Byte) {
  /**
   * A frame without a body encodes as its type byte alone.
   */
  protected open fun body(): ByteArray = ByteArray(0)

  /** The encoded frame. */
  val buffer: ByteBuffer
    get() = body().let { body -> ByteBuffer.allocate(1 + body.size).put(type).put(body).flip() }

  internal companion object {
    /**
     * Type bytes on the wire; FrameCodec.decode maps each back, so a change here needs a change
     * there.
     */
    const val ACK: Byte = 1
    const val CLOSE: Byte = 2
    const val SOURCE: Byte = 3
  }
}

/** The peer's answer to a [SourceFrame]. */
class AckFrame(private val accepted: Boolean) : Frame(ACK) {
  fun isAccepted(): Boolean = accepted

  /**
   * Encodes as [1, 1] when accepted and [1, 0] otherwise.
   */
  override fun body() = byteArrayOf(if (accepted) 1 else 0)

  override fun toString() = "AckFrame(accepted=$accepted)"
}

object CloseFrame : Frame(CLOSE) {
  override fun toString() = "CloseFrame"
}

/** Opens a transport: names the side that opens it. */
class SourceFrame(val source: String) : Frame(SOURCE) {
  override fun body() = source.toByteArray(Charsets.UTF_8)

  override fun toString() = "SourceFrame($source)"
}
