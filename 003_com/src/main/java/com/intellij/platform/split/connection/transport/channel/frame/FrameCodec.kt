package com.intellij.platform.split.connection.transport.channel.frame

import java.nio.ByteBuffer

object FrameCodec {
  /** The frame that opens a transport from [frameSource]. */
  fun create(frameSource: String): Frame = SourceFrame(frameSource)

  /** Reads a frame from the buffer's remaining bytes; the bytes are copied, so the buffer may be reused. */
  fun decode(buffer: ByteBuffer): Frame {
    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
    require(bytes.isNotEmpty()) { "Empty frame" }
    return when (bytes[0]) {
      // An ACK without a body decodes as refused, and so does any body byte other than 1.
      Frame.ACK -> AckFrame(bytes.size > 1 && bytes[1] == 1.toByte())
      Frame.CLOSE -> CloseFrame
      // The remaining bytes, possibly none, are the source name: SourceFrame("a") is [3, 97].
      Frame.SOURCE -> SourceFrame(String(bytes, 1, bytes.size - 1, Charsets.UTF_8))
      else -> throw IllegalArgumentException("Unknown frame type ${bytes[0]}")
    }
  }
}
