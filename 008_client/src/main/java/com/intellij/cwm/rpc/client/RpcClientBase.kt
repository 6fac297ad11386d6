package com.intellij.cwm.rpc.client

import com.intellij.cwm.rpc.client.requests.RpcRequest
import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Posts RPC requests to the lobby server over HTTP and reads the JSON replies. */
abstract class RpcClientBase(connection: ClientConnection) {
    protected val logger: Logger = Logger.getInstance(javaClass)

    /** The reply to [request] read as a [T], with the HTTP response; an error status throws [ErrorHttpResponseException]. */
    inline fun <reified T> execute(request: RpcRequest): Pair<T, HttpResponse<String>> {
        val response = send(request)
        // A blank body is read as {}, so EmptyResponse and types whose fields all have defaults
        // decode from an empty reply.
        return json.decodeFromString(serializer<T>(), response.body().ifBlank { "{}" }) to response
    }

    /**
     * PublishedApi because the inline execute reads it from callers' code; unknown keys are
     * ignored so added fields do not break decoding.
     */
    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }

    private val client = HttpClient.newHttpClient()

    @PublishedApi
    internal fun send(request: RpcRequest): HttpResponse<String> {
        val httpRequest = HttpRequest.newBuilder(URI(request.uri.toString().trimEnd('/') + "/" + request.method))
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(request.body()))
            .build()
        val response = client.send(httpRequest, HttpResponse.BodyHandlers.ofString())
        // Any status from 400 up throws, with the method, status and body in the message.
        if (response.statusCode() >= 400) {
            throw ErrorHttpResponseException(response.statusCode(), "${request.method}: HTTP ${response.statusCode()} ${response.body()}")
        }
        return response
    }
}
