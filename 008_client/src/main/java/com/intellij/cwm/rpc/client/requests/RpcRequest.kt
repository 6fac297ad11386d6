package com.intellij.cwm.rpc.client.requests

import com.jetbrains.codeWithMe.model.ClientCredentials
import com.jetbrains.codeWithMe.model.ConnectParams
import com.jetbrains.codeWithMe.model.ConnectRequestData
import com.jetbrains.codeWithMe.model.DisconnectData
import com.jetbrains.codeWithMe.model.DisconnectParams
import com.jetbrains.codeWithMe.model.Request
import com.jetbrains.codeWithMe.model.RequestData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.net.URI

/** A call of the lobby server: [method] posted under [uri] with its JSON body. */
abstract class RpcRequest(val uri: URI, val method: String, private val body: String) {
    /**
     * The body is serialized once, when the request is built, and is posted as is.
     */
    fun body(): String = body
}

/**
 * The default Json leaves fields that hold their default values out of the body.
 */
private fun <T> json(serializer: KSerializer<T>, payload: T): String = Json.encodeToString(serializer, payload)

/**
 * The method name becomes the last path segment: connect under uri.
 */
class ConnectRequest(uri: URI, params: ConnectParams) : RpcRequest(uri, "connect", json(ConnectParams.serializer(), params))

/**
 * connectWithData is a separate server method from connect and takes a data object instead of
 * params.
 */
class ConnectRequestWithData(uri: URI, data: ConnectRequestData) :
    RpcRequest(uri, "connectWithData", json(ConnectRequestData.serializer(), data))

class DisconnectRequest(uri: URI, params: DisconnectParams) : RpcRequest(uri, "disconnect", json(DisconnectParams.serializer(), params))

class DisconnectRequestWithData(uri: URI, data: DisconnectData) :
    RpcRequest(uri, "disconnectWithData", json(DisconnectData.serializer(), data))

class OpenRequest(uri: URI, credentials: ClientCredentials) : RpcRequest(uri, "open", json(ClientCredentials.serializer(), credentials))

class SendRequest(uri: URI, request: Request) : RpcRequest(uri, "send", json(Request.serializer(), request))

class SendBatchRequest(uri: URI, data: RequestData) : RpcRequest(uri, "sendBatch", json(RequestData.serializer(), data))

/**
 * The token is sent as a bare JSON string, quoted: abc becomes "abc".
 */
class ExchangeTokenRequest(uri: URI, oneTimeToken: String) : RpcRequest(uri, "exchangeToken", json(serializer<String>(), oneTimeToken))
