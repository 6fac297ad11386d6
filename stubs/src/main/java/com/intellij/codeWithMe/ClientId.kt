// Stand-in for the host platform's id of a client of a shared session.
package com.intellij.codeWithMe

data class ClientId(val value: String)
