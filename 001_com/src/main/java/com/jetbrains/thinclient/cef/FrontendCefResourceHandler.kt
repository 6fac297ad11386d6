/*
 * Serves a browser resource request by forwarding it to a remote model and streaming the answer
 * back into CEF. processRequest starts the remote request and stores the reply in responseModel,
 * then resumes CEF through its callback. getResponseHeaders copies that stored reply into the
 * CefResponse, so it relies on processRequest having succeeded first. readResponse drains a
 * fixed-size ByteBuffer and refills it one chunk at a time from nextDataChunk, using eof to know
 * when to stop. cancel ends the shared lifetime that the pending remote calls are bound to.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

private val LOG: Logger = logger<FrontendCefResourceHandler>()

class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {

  companion object {

    // Per-position XOR mask applied while unpacking the string table
    private val SEGMENT_MASK = intArrayOf(41, 113, 85, 86, 13, 77, 105)

    // Maps the first encoded char of an entry to the key offset used by decodeString
    private val KEY_TABLE = intArrayOf(
      220, 225, 208, 159, 7, 42, 106, 83, 75, 194,
      248, 103, 110, 111, 102, 107, 78, 80, 31, 171,
      191, 179, 125, 22, 63, 253, 160, 252, 232, 176,
      235, 221, 84, 51, 230, 240, 238, 145, 112, 207,
      199, 70, 222, 113, 142, 115, 234, 35, 129, 76,
      17, 203, 105, 188, 151, 11, 183, 6, 64, 8,
      182, 163, 197, 205, 200, 139, 94, 5, 223, 15,
      128, 72, 67, 118, 169, 52, 95, 254, 41, 49,
      201, 189, 81, 140, 236, 43, 39, 62, 218, 250,
      167, 162, 138, 152, 141, 47, 28, 29, 178, 186,
      60, 155, 36, 251, 244, 168, 133, 74, 1, 134,
      90, 50, 104, 21, 215, 214, 216, 59, 82, 130,
      56, 91, 58, 227, 26, 77, 204, 55, 92, 71,
      45, 87, 226, 165, 177, 14, 53, 219, 180, 109,
      135, 202, 185, 2, 192, 210, 247, 157, 229, 122,
      198, 25, 88, 132, 0, 37, 9, 100, 156, 119,
      172, 237, 65, 126, 242, 184, 246, 137, 255, 44,
      239, 3, 116, 68, 57, 46, 38, 231, 233, 228,
      99, 96, 243, 161, 23, 196, 193, 144, 175, 114,
      27, 245, 20, 10, 24, 150, 190, 32, 149, 213,
      18, 123, 153, 146, 164, 13, 79, 34, 69, 181,
      224, 147, 187, 148, 166, 241, 120, 154, 19, 117,
      174, 73, 4, 101, 121, 206, 54, 211, 136, 124,
      61, 195, 98, 93, 85, 108, 249, 33, 16, 217,
      66, 86, 131, 89, 158, 212, 170, 127, 48, 143,
      209, 40, 97, 12, 30, 173,
    )

    /**
     * Holds the unpacked but still encoded entries; decodeString fills the matching slot of
     * decodedStrings on first use.
     */
    private val encryptedStrings: Array<String?>

    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(31)
      var index = 0
      // Each blob holds length-prefixed segments masked with the blob's key
      for ((blob, key, firstLength) in listOf(Triple("", 122, 5), Triple("", 58, 19))) {
        var segmentLength = firstLength
        var position = -1
        while (true) {
          position++
          val chars = blob.substring(position, position + segmentLength).toCharArray()
          var j = 0
          do {
            chars[j] = (chars[j].code xor (key xor SEGMENT_MASK[j % 7])).toChar()
            j++
          } while (j < chars.size)
          strings[index++] = String(chars).intern()
          position += segmentLength
          if (position >= blob.length) break
          segmentLength = blob[position].code
        }
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(31)
    }

    // Decodes and caches an entry of the string table
    private fun decodeString(selector: Int, keyPart: Int, seed: Int): String {
      // The slot is the low 16 bits of the mixed selector and seed, and it must fall inside the 31
      // table entries.
      val slot = (selector xor seed xor 0xffff93e0.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encoded char chooses the offset through its low byte, which both keys are
        // reduced by.
        val offset = KEY_TABLE[chars[0].code and 0xff]
        val mixed = keyPart xor seed
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // Bits 8 to 15 of the mixed value give the odd-position key, while the low byte gives the
        // even one.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The next key is the current key rotated right by 3 within eight bits and XORed with
            // the char just decoded, so each char depends on the ones before it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

  }

  private val lifetime = LifetimeDefinition()

  private lateinit var responseModel: RdCefResponse

  // The registry value is a count of KiB, with default 16 and bounds 1 to 1024. The default
  // therefore gives 16 * 1024 = 16384 bytes per chunk.
  private val packetSize = Registry.intValue(decodeString(-1292940972, -1292929994, 57747128244918L.toInt()), 16, 1, 1024) * 1024

  // Flipping a fresh buffer sets its limit to 0, so it reports nothing remaining and the first
  // readResponse call fetches a chunk.
  private val buffer = ByteBuffer.allocate(packetSize).flip()

  private var eof = false

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decodeString(-706907251, -706922315, 56930498437245L.toInt()) + request }
    val request1 = RdCefResourceRequest(request.toModel(), frame)
    // The result handler runs on callbackScheduler and is tied to lifetime, so cancel() stops a
    // pending reply from reaching CEF.
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, request1) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log { decodeString(1357587693, 1357584990, 41045644850975L.toInt()) + responseModel.printToString() }
          // A negative status from the remote side means the request is aborted instead of
          // answered.
          if (responseModel.status < 0) {
            callback.cancel()
          } else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          log { decodeString(-686325624, -686314376, 114663428199291L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decodeString(-1399662690, 1399677100, 126247668368490L.toInt()) }
          callback.cancel()
        }
      }
    }
    // Returning true tells CEF the request is handled and that it should wait for Continue or
    // cancel on the callback.
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decodeString(-1063847147, 1063851702, 31874016176352L.toInt()) }
    response.setError(CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode))
    response.setStatus(responseModel.status)
    response.setStatusText(responseModel.statusText)
    response.setMimeType(responseModel.mimeType)
    // LinkedHashMap keeps the headers in model order, and a repeated header name keeps only its
    // last value.
    response.setHeaderMap(LinkedHashMap<String, String>().apply {
      responseModel.headers.forEach {
        put(it.name, it.value)
      }
    })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    fun bufferedData() {
      val remaining = buffer.remaining()
      // If CEF asks for 4096 bytes while 16384 are buffered, 4096 are copied and 12288 stay for
      // the next calls.
      val count = minOf(bytesToRead, remaining)
      buffer.get(dataOut, 0, count)
      bytesRead.set(count)
      log {
        decodeString(97807195, -97805901, 62543215982765L.toInt()) + count +
        decodeString(97807194, 97781984, 62543215982765L.toInt())
      }
    }

    val remaining = buffer.remaining()
    if (remaining > 0) {
      bufferedData()
      return true
    }

    // Reporting zero bytes and returning true below makes CEF wait for the callback rather than
    // treat the body as finished.
    bytesRead.set(0)

    if (eof) {
      log { decodeString(60167392, 60176317, 107262453057304L.toInt()) }
      // Returning false with zero bytes read ends the response body.
      return false
    }
    // Clearing resets position and limit so the next chunk is written from the start of the
    // buffer.
    buffer.clear()

    log { decodeString(1970120456, 1970123184, 118109630510321L.toInt()) }
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      when (it) {
        is RdTaskResult.Success -> {
          buffer.put(it.value)
          // A chunk shorter than the capacity leaves room in the buffer and marks the end of the
          // stream. For example, 1000 bytes into 16384 leaves 15384 free, so eof becomes true,
          // while a full 16384-byte chunk leads to another fetch.
          eof = buffer.hasRemaining()
          // Flipping turns the written bytes into the readable range that the next readResponse
          // call will copy out.
          buffer.flip()
          log { decodeString(1155088765, -1155104600, 51615761879686L.toInt()) + eof }
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decodeString(-1353184897, 1353157062, 10889095256707L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decodeString(-581401312, 581385806, 58274697647837L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  override fun cancel() {
    log { decodeString(-1810033378, -1810008865, 85102292010720L.toInt()) }
    // Terminating the lifetime drops the task subscriptions registered in processRequest and
    // readResponse.
    lifetime.terminate()
  }

  private fun log(messageProvider: () -> String) {
    // Messages are only built when debug logging is on, because the provider lambda runs inside
    // this check. Each line is prefixed with the browser and request ids.
    if (LOG.isDebugEnabled) LOG.debug(
      decodeString(1542827747, -1542820517, 105770616765710L.toInt()) + browserId +
      decodeString(1542827744, 1542826383, 105770616765710L.toInt()) + requestId +
      decodeString(1542827745, 1542819591, 105770616765710L.toInt()) + messageProvider()
    )
  }

}
