// Stand-in for the host platform's id of a client of the IDE; the stand-in process is the host, whose id is the local one.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")
  }
}
