/*
 * Sends client lifecycle calls and requests to a remote service through a ClientConnection,
 * building one request object per call around the current URI and running it through the base
 * class's execute. Most calls go through invoke, which turns an HTTP 404 into
 * ResponseNotFoundException. Connect and disconnect require an HttpConnection, try the
 * parameter-based request first, and on IOException send the older data-based request instead; any
 * other failure is only logged. Log and precondition messages come from the companion object: its
 * tables are unpacked into encodedStrings when the companion initializes, and each slot is decoded
 * on first use and then cached.
 */
package com.intellij.cwm.rpc.client

import com.intellij.cwm.rpc.client.requests.ConnectRequest
import com.intellij.cwm.rpc.client.requests.ConnectRequestWithData
import com.intellij.cwm.rpc.client.requests.DisconnectRequest
import com.intellij.cwm.rpc.client.requests.DisconnectRequestWithData
import com.intellij.cwm.rpc.client.requests.ExchangeTokenRequest
import com.intellij.cwm.rpc.client.requests.OpenRequest
import com.intellij.cwm.rpc.client.requests.RpcRequest
import com.intellij.cwm.rpc.client.requests.SendBatchRequest
import com.intellij.cwm.rpc.client.requests.SendRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.ClientCredentials
import com.jetbrains.codeWithMe.model.ClientMoniker
import com.jetbrains.codeWithMe.model.ConnectParams
import com.jetbrains.codeWithMe.model.ConnectRequestData
import com.jetbrains.codeWithMe.model.DisconnectData
import com.jetbrains.codeWithMe.model.DisconnectParams
import com.jetbrains.codeWithMe.model.OneTimeTokenResponse
import com.jetbrains.codeWithMe.model.Request
import com.jetbrains.codeWithMe.model.RequestData
import com.jetbrains.codeWithMe.model.RequestResult
import com.jetbrains.codeWithMe.model.Response
import com.jetbrains.codeWithMe.model.Transport
import java.io.IOException
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.URI

class HttpRpcClient(private val connection: ClientConnection) : RpcClientBase(connection), RpcService {
    /**
     * Recomputed from connection.url() on every read, so each request built below uses whatever
     * URL the connection reports at that moment.
     */
    override val uri: URI
        get() = URI(connection.url())

    override fun connect(
        transport: Transport,
        connectionClientId: String,
        connectedClientMoniker: String?,
        connectedUserSubject: String?
    ) {
        // Throws IllegalArgumentException before any request is sent; after the check, connection
        // is smart-cast to HttpConnection for the host() and token() calls below.
        require(connection is HttpConnection) { decodeString(1890114086, 1890092244, 1890112329) }
        try {
            // host() is sent as clientVersion and token() as clientId; null monikers or subjects
            // stay null rather than being wrapped in ClientMoniker.
            invoke<EmptyResponse>(
                ConnectRequest(
                    uri,
                    ConnectParams(
                        clientVersion = connection.host(),
                        clientId = connection.token(),
                        transport = transport,
                        connectionClientId = connectionClientId,
                        connectedClientMoniker = connectedClientMoniker?.let { ClientMoniker(it) },
                        connectedUserSubject = connectedUserSubject?.let { ClientMoniker(it) },
                    )
                )
            )
        } catch (e: IOException) {
            // On an I/O failure the older connect request is sent instead.
            logger.info(decodeString(1890114081, 1890093358, 1890112329), e)
            // Uses execute directly, so a 404 here is not converted, and anything this fallback
            // throws leaves connect, because the sibling catch below does not cover code inside
            // this catch block.
            execute<EmptyResponse>(ConnectRequestWithData(uri, ConnectRequestData(transport, connectionClientId)))
        } catch (e: Throwable) {
            // Any non-IOException failure of the first request is logged as a warning and
            // swallowed, so connect then returns normally.
            logger.warn(decodeString(1890114080, 1890107757, 1890112329), e)
        }
    }

    override fun disconnect(
        transport: Transport,
        connectionTimeMs: Long,
        disconnectReason: String,
        connectionClientId: String,
        disconnectedClientMoniker: String?,
        disconnectedUserSubject: String?
    ) {
        // Same precondition as connect, with the same smart cast for the host() and token() calls.
        require(connection is HttpConnection) { decodeString(-1714624051, -1714647264, -1714626392) }
        try {
            // Carries the same identity fields as connect, plus the connection time and the
            // reason.
            invoke<EmptyResponse>(
                DisconnectRequest(
                    uri,
                    DisconnectParams(
                        clientVersion = connection.host(),
                        clientId = connection.token(),
                        transport = transport,
                        connectionTimeMs = connectionTimeMs,
                        disconnectReason = disconnectReason,
                        connectionClientId = connectionClientId,
                        disconnectedClientMoniker = disconnectedClientMoniker?.let { ClientMoniker(it) },
                        disconnectedUserSubject = disconnectedUserSubject?.let { ClientMoniker(it) }
                    )
                )
            )
        } catch (e: IOException) {
            // On an I/O failure the older disconnect request is sent instead.
            logger.info(decodeString(-1714624050, -1714630570, -1714626392), e)
            // The older form carries only transport, time, reason and client id; the monikers and
            // subjects are dropped.
            execute<EmptyResponse>(
                DisconnectRequestWithData(
                    uri,
                    DisconnectData(transport, connectionTimeMs, disconnectReason, connectionClientId)
                )
            )
        } catch (e: Throwable) {
            // As in connect, other failures are logged and not rethrown.
            logger.warn(decodeString(-1714624049, 1714630503, -1714626392), e)
        }
    }

    /**
     * No connection-type check here; a 404 becomes ResponseNotFoundException and every other error
     * propagates to the caller.
     */
    override fun sendRequest(request: Request): Response {
        return invoke(SendRequest(uri, request))
    }

    /**
     * Sends the whole RequestData as one batch call and returns its single RequestResult; errors
     * are handled as in sendRequest.
     */
    override fun sendRequestBatch(request: RequestData): RequestResult {
        return invoke(SendBatchRequest(uri, request))
    }

    override fun open() {
        // Requires an HttpConnection and sends its host and token as the credentials.
        require(connection is HttpConnection) { decodeString(-1633304747, -1633297992, -1633307088) }
        invoke<EmptyResponse>(OpenRequest(uri, ClientCredentials(connection.host(), connection.token())))
    }

    override fun exchangeToken(oneTimeToken: String): OneTimeTokenResponse {
        // Needs a TokenConnection rather than an HttpConnection, and calls execute directly, so a
        // 404 is not mapped to ResponseNotFoundException.
        require(connection is TokenConnection) { decodeString(-1106040327, 1106019140, -1106042726) }
        return execute<OneTimeTokenResponse>(ExchangeTokenRequest(uri, oneTimeToken)).first
    }

    /**
     * Reified so that the concrete response type reaches execute; only the first element of
     * execute's result is returned.
     */
    private inline fun <reified TResp> invoke(request: RpcRequest): TResp {
        try {
            return execute<TResp>(request).first
        } catch (e: ErrorHttpResponseException) {
            // Only 404 is rewrapped, keeping the presentable message and the original exception as
            // the cause; other response codes are rethrown unchanged.
            if (e.responseCode == HTTP_NOT_FOUND) {
                throw ResponseNotFoundException(e.presentableMessage, e)
            }
            throw e
        }
    }

    private companion object {
        // Encoded message tables; each block is a run of chunks, every chunk after the first preceded by its length.
        const val FIRST_BLOCK = ""
        const val SECOND_BLOCK = ""

        /**
         * Seven masks, cycled by character position within a chunk as position % 7.
         */
        val BLOCK_MASKS = intArrayOf(126, 93, 18, 30, 31, 69, 75)

        /**
         * 256 entries, so any low byte of an encoded first character indexes it; the value found
         * is the shift subtracted from both starting keys in decodeString.
         */
        val SUBSTITUTION = intArrayOf(
            18, 45, 91, 136, 223, 107, 110, 166, 218, 23,
            231, 214, 181, 95, 47, 172, 116, 165, 137, 230,
            128, 16, 199, 212, 64, 32, 126, 115, 44, 221,
            42, 190, 27, 205, 162, 80, 135, 113, 24, 70,
            82, 85, 12, 153, 209, 62, 252, 117, 21, 236,
            189, 147, 171, 92, 10, 242, 60, 36, 152, 6,
            175, 125, 74, 238, 191, 20, 192, 72, 87, 48,
            170, 202, 203, 37, 226, 141, 102, 55, 130, 63,
            187, 67, 84, 139, 247, 157, 68, 184, 52, 77,
            144, 151, 73, 1, 176, 31, 169, 111, 83, 145,
            235, 206, 197, 159, 29, 163, 106, 188, 200, 229,
            149, 246, 239, 138, 220, 129, 14, 179, 88, 97,
            124, 193, 155, 65, 89, 43, 168, 210, 216, 140,
            255, 201, 57, 59, 123, 105, 28, 39, 53, 13,
            112, 213, 208, 81, 225, 227, 194, 228, 61, 182,
            154, 103, 79, 51, 132, 131, 22, 164, 76, 185,
            108, 237, 50, 86, 0, 224, 122, 119, 198, 249,
            120, 8, 243, 133, 33, 46, 127, 71, 222, 121,
            156, 4, 254, 56, 101, 234, 211, 186, 58, 244,
            215, 150, 2, 174, 118, 96, 30, 219, 3, 167,
            49, 93, 35, 233, 248, 69, 146, 253, 11, 161,
            245, 143, 78, 34, 114, 26, 251, 104, 160, 195,
            196, 7, 180, 94, 134, 204, 177, 5, 41, 109,
            142, 173, 240, 99, 17, 40, 98, 19, 75, 25,
            66, 183, 232, 100, 217, 38, 54, 207, 148, 15,
            250, 9, 158, 241, 178, 90
        )

        /**
         * Seventeen slots: the first block fills from slot 0, and the second continues at the
         * count the first call returns.
         */
        val encodedStrings: Array<String?> = arrayOfNulls<String>(17).also { target ->
            val count = unpackBlock(FIRST_BLOCK, 13, 58, target, 0)
            unpackBlock(SECOND_BLOCK, 54, 60, target, count)
        }

        /**
         * Parallel to encodedStrings; a null slot means that string has not been decoded yet.
         */
        val decodedStrings = arrayOfNulls<String>(17)

        /**
         * The first chunk has length firstLength; after each chunk, the next character's code
         * gives the following chunk's length. With firstLength 13, chunk one is block[0..13),
         * block[13].code gives L, and chunk two is block[14..14+L). Returns the slot after the
         * last one written.
         */
        fun unpackBlock(block: String, firstLength: Int, blockKey: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var offset = 0
            while (true) {
                val chars = block.substring(offset, offset + length).toCharArray()
                for (position in chars.indices) {
                    // Each character is XORed with blockKey combined with the mask for its
                    // position inside the chunk, so the mask cycle restarts at every chunk.
                    chars[position] = (chars[position].code xor (blockKey xor BLOCK_MASKS[position % 7])).toChar()
                }
                target[count++] = String(chars).intern()
                offset += length
                // The loop ends only when the offset lands at or past the block's end, so the
                // block must finish exactly after a chunk.
                if (offset >= block.length) return count
                length = block[offset].code
                offset++
            }
        }

        fun decodeString(index: Int, key: Int, salt: Int): String {
            // The slot comes from three arguments XORed with a constant and cut to 16 bits; every
            // caller in this class passes a triple chosen to land inside the 17 slots.
            val slot = (index xor salt xor 0x96c) and 0xffff
            decodedStrings[slot]?.let { return it }
            val chars = encodedStrings[slot]!!.toCharArray()
            val shift = SUBSTITUTION[chars[0].code and 0xff]
            val mixed = key xor salt
            // Low byte of key xor salt minus the shift, wrapped into 0..255: a low byte of 10 with
            // a shift of 20 gives 246. oddKey is derived the same way from the second byte.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) oddKey += 256
            // Even and odd positions use separate keys; after each character, its key is rotated
            // right by 3 within eight bits and XORed with the just-decoded character, so each key
            // depends on the previous decoded character of the same parity.
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            // Interned and cached, so later calls for the same slot return at the null check
            // without decoding again.
            val decoded = String(chars).intern()
            decodedStrings[slot] = decoded
            return decoded
        }
    }
}
