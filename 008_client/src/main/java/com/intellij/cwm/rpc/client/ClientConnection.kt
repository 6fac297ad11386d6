package com.intellij.cwm.rpc.client

/** Where the RPC client reaches the lobby server. */
interface ClientConnection {
    /**
     * Only the url is common to connections; code that needs host or token must hold an
     * HttpConnection.
     */
    fun url(): String
}

/** The connection of a client that names itself to the server by its [host] and [token]. */
class HttpConnection(private val url: String, private val host: String, private val token: String) : ClientConnection {
    override fun url(): String = url

    fun host(): String = host

    fun token(): String = token
}

/** The connection on which a one-time token is exchanged. */
class TokenConnection(private val url: String) : ClientConnection {
    override fun url(): String = url
}
