// Stand-in for the host platform's open patch session, closed with the token.
package com.jetbrains.rd.ide.requests

class PatchSessionToken(val session: PatchSession, private val onClose: () -> Unit) : AutoCloseable {
  override fun close() = onClose()
}
