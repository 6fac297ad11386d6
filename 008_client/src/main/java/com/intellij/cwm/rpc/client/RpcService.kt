package com.intellij.cwm.rpc.client

import com.jetbrains.codeWithMe.model.OneTimeTokenResponse
import com.jetbrains.codeWithMe.model.Request
import com.jetbrains.codeWithMe.model.RequestData
import com.jetbrains.codeWithMe.model.RequestResult
import com.jetbrains.codeWithMe.model.Response
import com.jetbrains.codeWithMe.model.Transport
import java.net.URI

/** The calls of the lobby and relay server. */
interface RpcService {
    val uri: URI

    /**
     * Moniker and user subject may be null; the connection client id may not.
     */
    fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

    fun disconnect(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                   disconnectedClientMoniker: String?, disconnectedUserSubject: String?)

    /**
     * sendRequest posts one Request; sendRequestBatch posts a RequestData and gets back a
     * RequestResult.
     */
    fun sendRequest(request: Request): Response

    fun sendRequestBatch(request: RequestData): RequestResult

    fun open()

    fun exchangeToken(oneTimeToken: String): OneTimeTokenResponse
}
