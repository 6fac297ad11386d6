/*
 * Attaches causality data to outgoing RPC call requests and waits on causality data in call
 * results. On the request path, interceptCallRequest first adds the current client clock from the
 * bound database, then the last queued patch-engine request id of the frontend session. Each is
 * added as a JSON-encoded meta entry under a key produced by decryptString. On the result path, a
 * server clock found in the result meta is awaited before the call completes, and a clock timeout
 * is rethrown as RpcCausalityTimeout. Meta keys and log texts come from stringTable, which is
 * decoded once at initialization and decrypted lazily into stringCache.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.clientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

import kotlin.coroutines.coroutineContext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object ClientCausalityRequestInterceptor : RpcInterceptor {

    /**
     * The clock entry is added before the patch-engine entry. Each step returns the request
     * unchanged when its data is unavailable, so either entry may be absent on its own.
     */
    override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
      val newRequest = request.withClock()
      return newRequest.withPatchEngine()
    }

    private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
      val stringKey = 1123853671
      // Callers opt out of causality tracking by putting WithoutCausalityContextElement into the
      // coroutine context.
      if (coroutineContext[WithoutCausalityContextElement] != null) {
        return this
      }
      // db() needs a bound DbContext; without one there is no client clock to read, so the request
      // goes out as is.
      if (!DbContext.isBound()) {
        return this
      }
      val currentClientClock = db().clientClock ?: return this
      // The clock is compressed before encoding. The same nullable serializer decodes the server
      // clock in interceptCallResult.
      val encodedClock = Json.encodeToJsonElement(clockSerializer, currentClientClock.compressed())
      // copy builds a request with a new meta map that holds the extra entry.
      return copy(meta = this.meta + (decryptString(-1123864058, 1123868793, stringKey) to encodedClock))
    }

    private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
      val stringKey = -1429425513
      val session = getFrontendSessionOrNull(ApplicationManager.getApplication()) ?: return this
      if (session.isDisposed) return this
      val lastQueuedPatchEngineRequest = FrontendAsyncRequestExecutor.getInstance(session).lastQueuedRequest
      // A lastQueuedRequest of -1 is treated as nothing queued, so no synchronization entry is
      // sent.
      if (lastQueuedPatchEngineRequest == -1L) return this
      val patchEngineSynchronizationData = PatchEngineSynchronizationData(lastQueuedRequest = lastQueuedPatchEngineRequest)
      val encodedPatchEngineSynchronizationData = Json.encodeToJsonElement(patchEngineSerializer, patchEngineSynchronizationData)
      return copy(meta = this.meta + (decryptString(1429415412, -1429425220, stringKey) to encodedPatchEngineSynchronizationData))
    }

    override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
      val stringKey = -802555182
      val encodedServerClock = result.meta[decryptString(802581942, 802578841, stringKey)]
      if (encodedServerClock != null) {
        // A JSON null under the key decodes to null and ends interception without waiting.
        val serverClock = Json.decodeFromJsonElement(clockSerializer, encodedServerClock) ?: return
        if (log.isTraceEnabled) {
          log.trace(decryptString(802581943, -802559447, stringKey) + coroutineContext[Transactor] +
                    decryptString(802581940, 802563915, stringKey) + serverClock)
        }
        try {
          // Suspends until the local state has caught up with the server clock, so the caller
          // observes the server call's effects once it returns.
          serverClock.await()
        }
        catch (x: TimedOutWaitingForClockException) {
          if (log.isWarnEnabled) {
            log.warn(x, displayName + decryptString(802581941, 802576263, stringKey))
          }
          // The timeout is logged with displayName to identify the call, then wrapped so RPC
          // callers see a causality-specific failure that carries the original cause.
          throw RpcCausalityTimeout(decryptString(802581946, 802564737, stringKey), x)
        }
      }
    }

    private val clockSerializer: KSerializer<CompressedVectorClock?> = CompressedVectorClock.serializer().nullable

    private val patchEngineSerializer: KSerializer<PatchEngineSynchronizationData?> = PatchEngineSynchronizationData.serializer().nullable

    private val log: KLogger = KLoggers.logger(ClientCausalityRequestInterceptor::class)

    // Encoded string literals, filled from length-prefixed chunks
    private val stringTable: Array<String?> = decodeStringTable()

    /**
     * Filled lazily by decryptString; slot i holds the decrypted form of stringTable[i].
     */
    private val stringCache: Array<String?> = arrayOfNulls(10)

    /**
     * Indexed by the low byte of a string's first encoded char, giving the shift that is
     * subtracted from both decryption keys.
     */
    private val stringShiftTable: IntArray = intArrayOf(
      252, 176, 27, 200, 202, 46, 214, 110, 26, 149,
      51, 15, 249, 61, 87, 124, 250, 230, 65, 137,
      92, 85, 232, 204, 29, 193, 164, 19, 248, 99,
      60, 95, 73, 25, 153, 106, 242, 234, 207, 221,
      47, 104, 142, 79, 247, 129, 201, 223, 123, 63,
      36, 177, 31, 188, 224, 1, 9, 68, 254, 78,
      55, 120, 80, 135, 114, 41, 140, 217, 240, 133,
      83, 70, 113, 212, 57, 216, 8, 76, 160, 125,
      33, 94, 13, 40, 64, 119, 138, 50, 48, 43,
      222, 243, 75, 59, 226, 5, 210, 191, 148, 233,
      118, 194, 190, 253, 150, 192, 128, 72, 89, 7,
      186, 30, 169, 122, 241, 181, 103, 199, 136, 158,
      58, 130, 108, 235, 165, 100, 134, 171, 32, 131,
      24, 239, 109, 175, 11, 127, 107, 189, 77, 111,
      251, 42, 215, 52, 174, 38, 37, 237, 218, 183,
      88, 180, 159, 236, 168, 155, 154, 2, 96, 105,
      167, 22, 28, 228, 98, 179, 34, 3, 91, 211,
      90, 144, 145, 0, 102, 206, 97, 162, 141, 196,
      53, 231, 6, 182, 66, 84, 245, 173, 82, 227,
      219, 195, 17, 10, 112, 14, 255, 74, 56, 161,
      16, 166, 23, 86, 246, 45, 198, 117, 115, 146,
      197, 156, 132, 244, 152, 208, 62, 21, 178, 220,
      18, 205, 4, 121, 143, 101, 229, 184, 147, 93,
      44, 69, 35, 81, 12, 225, 185, 39, 49, 71,
      126, 116, 20, 172, 139, 238, 187, 213, 209, 67,
      151, 163, 54, 157, 203, 170
    )

    /**
     * The second chunk starts writing at the count returned by the first, so entries keep
     * consecutive indices.
     */
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(10)
      val count = decodeStringChunk("", '/'.code, 24, table, 0)
      decodeStringChunk("", '\''.code, 78, table, count)
      return table
    }

    /**
     * Returns the next free index after the written segments. Each char is XORed with key xor a
     * mask value cycling over 7 positions, so index 8 uses mask[1].
     */
    private fun decodeStringChunk(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      val mask = intArrayOf(127, 22, 2, 114, 33, 44, 111)
      var count = start
      var position = 0
      var segmentLength = firstLength
      while (true) {
        val chars = data.substring(position, position + segmentLength).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (key xor mask[index % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        position += segmentLength
        if (position >= data.length) {
          return count
        }
        // the next segment's length is stored in the char right before it
        segmentLength = data[position].code
        position++
      }
    }

    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The slot index is id xor key xor a fixed constant, truncated to 16 bits; it must fall
      // inside the 10-entry tables.
      val index = (id xor key xor 0xffff9760.toInt()) and 0xffff
      if (stringCache[index] == null) {
        val chars = stringTable[index]!!.toCharArray()
        val shift = stringShiftTable[chars[0].code and 0xff]
        // seed xor key supplies two starting bytes, the low byte for even positions and the next
        // byte for odd ones. Each is reduced by shift modulo 256: a low byte of 10 with shift 20
        // gives -10, which wraps to 246.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions run separate key streams. After each char, its key is rotated
        // right by 3 bits within a byte and XORed with the decrypted char, so each output depends
        // on the previous one in its stream.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The string is interned and cached, so later calls with the same index skip decryption.
        stringCache[index] = String(chars).intern()
      }
      return stringCache[index]!!
    }
}
