/*
 * Serves Chromium Embedded Framework resource requests by forwarding them through a java.net
 * URLConnection and returning the result to the browser. processRequest opens the connection and
 * copies across the request's headers, method and body. getResponseHeaders then copies the
 * response headers, status, MIME type and length back. readResponse streams the body in chunks.
 * All four callbacks share one lateinit connection, so processRequest must succeed before the
 * others run; cancel alone checks for this. Debug log texts are taken from a small string table in
 * the companion object, which decodes each entry on first use and caches it.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import org.cef.callback.CefCallback
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

private val LOG = logger<BackendDefaultCefResourceHandler>()

/**
 * Each instance holds the connection for a single request, carried from one callback to the next.
 */
class BackendDefaultCefResourceHandler : CefResourceHandler {
    // Assigned only in processRequest; getResponseHeaders and readResponse read it without
    // checking whether it was set.
    private lateinit var connection: URLConnection

    override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
        try {
            // If this throws IOException, connection stays unassigned; cancel guards against that
            // state.
            connection = URL(request.url).openConnection()

            val headerMap = HashMap<String, String>()
            // Fills the empty map with the request's headers; each one is then set as a request
            // property.
            request.getHeaderMap(headerMap)

            for (entry in headerMap) {
                connection.setRequestProperty(entry.key, entry.value)
            }
            (connection as? HttpURLConnection)?.let { urlConnection ->
                urlConnection.instanceFollowRedirects = false
                // Redirects are not followed here, so a 3xx response goes back to the browser
                // unchanged.
                urlConnection.requestMethod = request.method
                // The body is written only when asByteArray yields a non-null array; doOutput must
                // be set before outputStream is opened.
                request.postData.asByteArray()?.let { postData ->
                    urlConnection.doOutput = true
                    urlConnection.outputStream.buffered().use { os ->
                        os.write(postData)
                    }
                }
            }
        } catch (e: IOException) {
            // The message text comes from decodeString, with the failing URL appended; returning
            // false stops the request without calling the callback.
            LOG.debug(decodeString(-2017560510 + 13674, -2017560510 + 20969, 504788590113L.toInt()) + request.url, e)
            return false
        }
        // Tells CEF the request can go on to getResponseHeaders.
        callback.Continue()
        return true
    }

    override fun getResponseHeaders(response: CefResponse, responseLength: IntRef, redirectUrl: StringRef) {
        for (entry in connection.headerFields) {
            // Entries with a null key are skipped; a header with several values is sent as one
            // comma-separated string.
            entry.key?.let { key ->
                response.setHeaderByName(key, entry.value.joinToString(), true)
            }
        }

        // An HTTP status read failure becomes -1, and a connection that is not HTTP reports 200.
        response.status = (connection as? HttpURLConnection)?.let { httpConnection ->
            try {
                httpConnection.responseCode
            }
            catch (e: IOException) {
                LOG.debug(decodeString(74709900 + 667, 74709900 - 22918, 8955081510311L.toInt()), e)
                -1
            }
        } ?: 200

        // Only the media type is kept: "text/html; charset=UTF-8" becomes "text/html".
        response.mimeType = connection.contentType?.substringBefore(';')

        // contentLength is -1 when the length is unknown.
        responseLength.set(connection.contentLength)
    }

    override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
        val bytes = try {
            connection.getInputStream().read(dataOut, 0, bytesToRead)
        }
        catch (e: IOException) {
            LOG.debug(decodeString(-703583760 + 12128, -703583760 + 16985, 15302264908491L.toInt()), e)
            -1
        }
        // A read of -1 (end of stream or error) or of 0 returns false, which ends the response.
        return if (bytes > 0) {
            bytesRead.set(bytes)
            true
        }
        else {
            false
        }
    }

    override fun cancel() {
        // Cancel may arrive before processRequest has assigned the connection.
        if (!::connection.isInitialized) return
        try {
            connection.inputStream.close()
        } catch (_: IOException) {}
    }

    companion object {
        /**
         * Filled by init; decodeString looks up entries by the same index used for decodedStrings.
         */
        private lateinit var encodedStrings: Array<String?>
        private lateinit var decodedStrings: Array<String?>

        // Builds the string table from two parts, each read as length-prefixed chunks with its own key.
        init {
            val strings = arrayOfNulls<String>(17)
            var count = 0
            var data = ""
            var length = data.length
            var chunkLength = 7
            var position = -1
            var key = 43
            var lastPart = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with key combined with a constant that repeats every
                    // seven positions.
                    chars[index] = (chars[index].code xor (key xor when (index % 7) {
                        0 -> 0x42
                        1 -> 0x7a
                        2 -> 0x41
                        3 -> 0x51
                        4 -> 0x40
                        5 -> 0x33
                        else -> 0x22
                    })).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < length) {
                    // The character right after a chunk gives the length of the next chunk.
                    chunkLength = data[position].code
                    continue
                }
                // The second part is read with key 36 and a first chunk length of 8, and then the
                // loop stops.
                if (lastPart) break
                data = ""
                length = data.length
                chunkLength = 8
                position = -1
                key = 36
                lastPart = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(17)
        }

        private val keyTable = intArrayOf(
            0x15, 0xa4, 0x79, 0x1e, 0xb8, 0x18, 0xba, 0x3b, 0x73, 0xf8, 0xa6, 0x19, 0x2a, 0xa9, 0xf7, 0x9e, 0x6d, 0xb3, 0x13, 0x16, 0x23, 0x1f, 0x05, 0xd7, 0x30, 0xdf, 0x8e, 0x8a,
            0xbc, 0xb7, 0x2b, 0xee, 0xa7, 0xfb, 0xcb, 0x75, 0x09, 0xae, 0x31, 0x6c, 0x1b, 0x47, 0xa0, 0xbb, 0x42, 0xf0, 0x91, 0xc3, 0xfd, 0x92, 0x84, 0x77, 0x64, 0xab, 0x8b, 0x39,
            0x6b, 0xca, 0xcf, 0xa3, 0x26, 0xd9, 0xe6, 0xed, 0xd6, 0x33, 0x28, 0x5e, 0x68, 0x2d, 0x44, 0x38, 0xf1, 0xd4, 0x9a, 0xc1, 0x95, 0x99, 0xd1, 0x86, 0xb5, 0xf6, 0x10, 0x61,
            0x5b, 0xaf, 0x87, 0x62, 0x43, 0x4a, 0xeb, 0x21, 0xce, 0xbf, 0x80, 0x22, 0x6e, 0xb1, 0x4d, 0x12, 0xe4, 0x50, 0x4c, 0x8d, 0x03, 0x32, 0x0f, 0x7f, 0x9d, 0x5d, 0x59, 0x65,
            0x78, 0x48, 0xc5, 0xd3, 0x37, 0x14, 0x93, 0x3c, 0x0b, 0xde, 0xc0, 0xf4, 0xfa, 0x41, 0x0d, 0x1d, 0xf9, 0x90, 0x2e, 0x5c, 0x2f, 0x5f, 0x0e, 0x57, 0xdc, 0x9f, 0x40, 0x02,
            0xd2, 0x8f, 0x1a, 0xea, 0x2c, 0xf3, 0xdd, 0x83, 0xac, 0xef, 0xe9, 0x60, 0xec, 0xa8, 0xe3, 0xe5, 0x82, 0xb9, 0xad, 0x52, 0xa5, 0x67, 0x9b, 0x11, 0x04, 0x06, 0xc8, 0x53,
            0xa2, 0x01, 0x7b, 0xb0, 0x27, 0x0c, 0x66, 0xaa, 0x7c, 0xda, 0x89, 0x3d, 0xe8, 0x29, 0xe7, 0x46, 0xcd, 0x1c, 0x96, 0x4b, 0x3e, 0x85, 0x45, 0x54, 0xc4, 0x35, 0xcc, 0x49,
            0xa1, 0x97, 0x08, 0x17, 0xf2, 0x7d, 0xfe, 0xe0, 0x9c, 0xc6, 0xf5, 0x7e, 0xc2, 0x00, 0x63, 0xb4, 0x3f, 0xff, 0x69, 0x0a, 0x76, 0x74, 0x4f, 0x8c, 0x25, 0x51, 0x81, 0x56,
            0x70, 0x72, 0xc7, 0xb2, 0xdb, 0xbd, 0xd0, 0x4e, 0xd5, 0x71, 0x20, 0xc9, 0x58, 0x3a, 0x5a, 0x7a, 0xb6, 0x98, 0x24, 0x94, 0x07, 0xe1, 0x6a, 0xd8, 0x55, 0x36, 0xe2, 0x34,
            0x6f, 0x88, 0xfc
        )

        // Decodes and caches the table entry selected by keyA and keyC, using keyB and keyC as the cipher key.
        private fun decodeString(keyA: Int, keyB: Int, keyC: Int): String {
            // Only the low 16 bits are kept, and the result must be below 17 to index both arrays.
            val index = (keyA xor keyC xor 0x338b) and 0xFFFF

            if (decodedStrings[index] != null) {
                return decodedStrings[index]!!
            }

            val encoded = encodedStrings[index]!!.toCharArray()
            // decoded refers to the same array as encoded, so the characters are decoded in place.
            val decoded = encoded

            // The seed comes from the first character's low byte; an index past the end of the
            // table yields 0xBE.
            val k1 = keyTable.getOrElse(encoded[0].code and 0xFF) { 0xBE }

            val key = keyB xor keyC
            val keyPart1 = key and 0xFF
            val keyPart2 = (key and 0xFFFF) ushr 8

            // Wraps below zero into one byte, for example 0x10 - 0x30 = -0x20, which becomes 0xE0.
            var k2 = keyPart1 - k1
            if (k2 < 0) k2 += 256

            var k3 = keyPart2 - k1
            if (k3 < 0) k3 += 256

            for (j in decoded.indices) {
                if (j % 2 == 0) {
                    decoded[j] = (decoded[j].code xor k2).toChar()
                    // Rotates the byte left by five, for example 0x81 gives 0x1030 and 0x10, which
                    // OR to 0x30 after masking.
                    k2 = (k2 shl 5 or (k2 ushr 3)) and 0xFF
                    // The key then mixes in the just-decoded character, so each later character
                    // depends on all earlier ones at the same parity.
                    k2 = k2 xor decoded[j].code
                    k2 = k2 and 0xFF
                } else {
                    decoded[j] = (decoded[j].code xor k3).toChar()
                    k3 = (k3 shl 5 or (k3 ushr 3)) and 0xFF
                    k3 = k3 xor decoded[j].code
                    k3 = k3 and 0xFF
                }
            }

            // The result is cached, so later calls with the same index skip decoding.
            decodedStrings[index] = String(decoded).intern()

            return decodedStrings[index]!!
        }
    }
}
