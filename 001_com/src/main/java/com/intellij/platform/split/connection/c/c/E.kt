package com.intellij.platform.split.connection.c.c

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.l

/** The host's answer to a client's handshake. */
sealed class E {
  companion object {
    /** Sends the client's id and ticket, one line; the host answers `ok` ([v]) or why it refuses ([C]); null: no answer. */
    @JvmStatic
    fun l(clientId: ClientId, token: String, connection: l): E? {
      val socket = connection.socket
      socket.getOutputStream().write("${clientId.value} $token\n".toByteArray())
      socket.getOutputStream().flush()
      val answer = socket.getInputStream().bufferedReader().readLine() ?: return null
      return if (answer == "ok") v else C(answer)
    }
  }
}
