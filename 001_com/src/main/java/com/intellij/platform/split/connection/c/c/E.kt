package com.intellij.platform.split.connection.c.c

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.l
import java.io.ByteArrayOutputStream
import java.io.InputStream

/** The host's answer to a client's handshake. */
sealed class E {
  companion object {
    /** Sends the client's id and ticket, one line; the host answers `ok` ([v]) or why it refuses ([C]); null: no answer. */
    @JvmStatic
    fun l(clientId: ClientId, token: String, connection: l): E? {
      val socket = connection.socket
      socket.getOutputStream().write("${clientId.value} $token\n".toByteArray())
      socket.getOutputStream().flush()
      // Null only when the stream ends before any byte; a cut-off line still counts.
      val answer = readAnswerLine(socket.getInputStream()) ?: return null
      // Only an exact "ok" is acceptance; anything else becomes the refusal reason.
      return if (answer == "ok") v else C(answer)
    }

    /** Reads one line byte by byte, so nothing after the line is taken from the stream. */
    private fun readAnswerLine(input: InputStream): String? {
      val bytes = ByteArrayOutputStream()
      while (true) {
        val b = input.read()
        if (b == -1) {
          if (bytes.size() == 0) return null
          break
        }
        if (b == '\n'.code) break
        bytes.write(b)
      }
      // Drops a trailing CR, so a CRLF "ok" still matches.
      return bytes.toString(Charsets.UTF_8.name()).removeSuffix("\r")
    }
  }
}
