/*
 * Runs the connection side of a client session: it watches a flow of connection settings and, for
 * each new value, opens a fresh connection under a new lifetime that ends the previous one.
 * `connect` opens streams through `TransportConnector`, builds a connection from them, checks it
 * with the client id and a ticket token, hands it to the transport and then suspends until the
 * transport's wire state moves away from `o`. Wire state changes are reported separately through
 * `onWireStateChanged`, which either throws, or logs and records statistics and signals
 * `wireStateEvents`. Log and exception texts come from a companion string table that is decoded on
 * first use and cached per slot.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.c.E
import com.intellij.platform.split.connection.c.T.l.B
import com.intellij.platform.split.connection.c.Y
import com.intellij.platform.split.connection.c.b
import com.intellij.platform.split.connection.c.c.C
import com.intellij.platform.split.connection.c.c.v
import com.intellij.platform.split.connection.c.f
import com.intellij.platform.split.connection.c.o
import com.intellij.platform.split.connection.c.w
import com.intellij.platform.split.connection.l.l
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.exceptions.ConnectionClosedException
import com.jetbrains.thinclient.connection.exceptions.ConnectionFailureException
import com.jetbrains.thinclient.link.remDevLinkFlowType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.time.Duration

internal class ConnectionManager(val session: ClientSession2) {

  private val transport = session.transport
  private val clientName: String = session.transport.clientName
  private val clientId: ClientId = session.transport.clientId
  private val productCode = session.clientProductInfo.code
  /**
   * With replay 1 and DROP_OLDEST, `tryEmit` never fails for lack of room and a late collector
   * still sees the most recent signal.
   */
  private val wireStateEvents = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * Each `next()` ends the lifetime it handed out before, so at most one connection attempt's
   * lifetime is alive at a time; all are children of the session lifetime.
   */
  private val connectionLifetimes: SequentialLifetimes = SequentialLifetimes(session.lifetime)

  /**
   * Returns `Nothing` because collecting a `StateFlow` never completes, so this only ends by
   * cancellation; the work runs on the IO dispatcher.
   */
  suspend fun observeConnectionInfo(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing {
    withContext(Dispatchers.IO) {
      watchConnections(connectionInfoFlow)
      awaitCancellation()
    }
  }


  /**
   * Both the connector and the connection are bound to `transportLifetime`, so starting a newer
   * attempt tears down this one's resources.
   */
  private suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionSettings) {
    val connector = B(transportLifetime)
    val streams = TransportConnector.connectTo(transportLifetime, connectionSettings, null)

    val tunnel = streams.l()
    connector.l(tunnel)

    log(LOG, decryptString(-1424861970 - -14104, 1424861970 - 12400, 40026225081305L.toInt()))

    val connection = connector.l(transportLifetime)
    LOG.info(
      decryptString(-1424861970 - -14099, -1424861970 - -(-29698).toChar().code, 40026225081305L.toInt()) + clientName +
      decryptString(-1424861970 - -14098, 1424861970 - (-22747).toChar().code, 40026225081305L.toInt()) + connection.name
    )

    // The ticket token is sent, together with the client id, in the check on the next line.
    val token = TicketResult.getToken().l()


    val result = com.intellij.platform.split.connection.c.c.E.l(clientId, token, connection)


    // Only the `v` case lets the method go on to hand the connection to the transport; `C` and
    // `null` end the attempt with `ConnectionClosedException`, which the enclosing `collectLatest`
    // passes on.
    when (result) {
      is C -> throw ConnectionClosedException(
        transport.name + decryptString(-1424861970 - -14101, 1424861970 - (-26690).toChar().code, 40026225081305L.toInt())
      )
      is v -> {
        val message = transport.clientName + decryptString(-1424861970 - -14100, -1424861970 - -26650, 40026225081305L.toInt()) + clientId.value
        LOG.info(message)
      }
      null -> {
        connection.l().v()
        throw ConnectionClosedException(
          transport.name + decryptString(-1424861970 - -14111, -1424861970 - -19460, 40026225081305L.toInt())
        )
      }
    }

    log(LOG, decryptString(-1424861970 - -14110, 1424861970 - (-23454).toChar().code, 40026225081305L.toInt()) + connection.name)
    // The connection is handed to the transport only after the check above has passed.
    transport.l(connection)
    log(LOG, decryptString(-1424861970 - -14113, 1424861970 - 18944, 40026225081305L.toInt()))
    // Suspends until the wire state is something other than o
    transport.l().nextValue { it != o }
    transport.l()
  }

  /**
   * Throws `ConnectionFailureException` for `f`; the `w` and `b` cases also log and record a
   * failed-connection event with the current direct and UI-thread ping values before signalling.
   */
  fun onWireStateChanged(wireState: E) {
    LOG.info(decryptString(-847891830 - -10441, -847891830 - 6097, 97101468511361L.toInt()) + wireState)
    when (wireState) {
      o -> {}
      is f -> {
        throw ConnectionFailureException(wireState.l())
      }
      Y -> {
        // `Y` only signals `wireStateEvents`, without logging or statistics.
        wireStateEvents.tryEmit(Unit)
      }
      is w,
      b -> {
        log(
          LOG,
          decryptString(-847891830 - -10440, -847891830 - -8076, 97101468511361L.toInt()) + wireState +
          decryptString(-847891830 - -10435, 847891830 + 12006, 97101468511361L.toInt())
        )
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
          productCode,
          session.pingHandler.pingDirect.value,
          session.pingHandler.pingUiThread.value,
        )
        wireStateEvents.tryEmit(Unit)
      }
    }
  }

  /**
   * `collectLatest` cancels a `connect` call that is still running as soon as newer settings
   * arrive, and `next()` ends its lifetime, so only the latest settings are pursued.
   */
  private suspend fun watchConnections(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing = coroutineScope {
    connectionInfoFlow.collectLatest { connectionSettings ->
      connect(connectionLifetimes.next(), connectionSettings)
    }
  }

  /**
   * The duration is sent in whole milliseconds, so 1.5 seconds is recorded as 1500, together with
   * both current ping values.
   */
  private fun reportReconnection(reconnectionDuration: Duration) {
    val pingHandler = this.session.pingHandler

    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      this.session.clientProductInfo.codeWithMeClientId,
      true,
      this.productCode,
      pingHandler.pingDirect.value,
      pingHandler.pingUiThread.value,
      reconnectionDuration.inWholeMilliseconds,
      session.clientProductInfo.l(),
      remDevLinkFlowType,
    )
  }

  /**
   * Puts `clientName` between two table strings in front of the message and forwards the optional
   * cause to the companion `LOG`.
   */
  private fun log(logger: Logger, message: String, cause: Throwable? = null) {
    LOG.info(
      decryptString(1717148070 + (-19218).toChar().code, -1717148070 + -(-18179).toChar().code, 134456528976201L.toInt()) + clientName +
      decryptString(1717148070 + (-19215).toChar().code, 1717148070 + (-9906).toChar().code, 134456528976201L.toInt()) + message,
      cause
    )
  }

  companion object {
    // Per-character offsets for the encoded string table
    private val STRING_OFFSETS = intArrayOf(
      155, 108, 120, 250, 98, 23, 72, 240, 41, 172, 57, 47, 221, 99, 113, 234,
      195, 96, 217, 46, 223, 189, 32, 149, 144, 12, 75, 104, 76, 207, 45, 69,
      187, 93, 134, 249, 20, 168, 94, 177, 63, 190, 241, 211, 150, 130, 112, 146,
      140, 224, 67, 17, 119, 251, 191, 102, 169, 156, 8, 243, 105, 18, 139, 50,
      233, 180, 109, 36, 106, 88, 136, 1, 181, 237, 173, 255, 143, 27, 73, 29,
      163, 247, 175, 22, 118, 239, 196, 208, 179, 138, 19, 246, 3, 48, 79, 182,
      159, 154, 95, 231, 158, 91, 13, 194, 5, 66, 97, 100, 35, 7, 226, 235,
      83, 39, 129, 178, 60, 59, 90, 11, 127, 62, 151, 107, 245, 123, 205, 78,
      183, 58, 89, 115, 227, 193, 37, 238, 55, 161, 101, 6, 43, 132, 114, 206,
      229, 141, 216, 218, 135, 186, 199, 9, 200, 71, 166, 25, 128, 31, 176, 192,
      202, 92, 65, 174, 167, 126, 198, 252, 80, 15, 110, 124, 4, 61, 170, 203,
      117, 74, 142, 228, 148, 21, 26, 254, 212, 165, 222, 2, 53, 24, 157, 42,
      103, 204, 232, 133, 81, 34, 213, 209, 77, 215, 111, 70, 0, 85, 52, 184,
      147, 16, 10, 30, 131, 54, 219, 137, 51, 84, 201, 236, 38, 87, 33, 185,
      44, 68, 171, 145, 86, 225, 49, 164, 116, 64, 56, 188, 40, 125, 214, 242,
      153, 220, 197, 121, 253, 230, 14, 210, 122, 28, 248, 244, 152, 160, 82, 162,
    )

    /**
     * `STRING_OFFSETS` is declared above this property and `decodedStrings` below it;
     * `decryptString` needs both, along with this table.
     */
    private val encodedStrings: Array<String?> = loadStrings()
    /**
     * Has the same 19 slots as the table from `loadStrings`, so a slot outside 0 to 18 fails with
     * an index error.
     */
    private val decodedStrings = arrayOfNulls<String>(19)

    private val LOG: Logger = Logger.getInstance(Companion::class.java)

    // Splits the packed string sources into chunks and undoes their first encoding layer
    private fun loadStrings(): Array<String?> {
      // The key for a character is the chunk key XORed with `mask[i % 7]`, so the seven-entry mask
      // repeats along every chunk.
      val mask = intArrayOf(99, 57, 39, 108, 53, 55, 73)
      val strings = arrayOfNulls<String>(19)
      var count = 0
      var source = ""
      var key = 34
      var chunkLength = 10
      var position = -1
      var lastSource = false
      while (true) {
        position++
        val chars = source.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < source.length) {
          // The character that follows each chunk gives the next chunk's length, and the loop
          // skips past it through the `position++` at the top.
          chunkLength = source[position].code
        }
        else if (lastSource) {
          return strings
        }
        else {
          source = ""
          key = 88
          chunkLength = 5
          position = -1
          lastSource = true
        }
      }
    }

    // Decodes one entry of the string table and caches the result
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The low 16 bits of `index xor key xor` a constant select the slot, which is used both for
      // the cache and for the encoded table.
      val slot = (index xor key xor 0xfffff7dc.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The first encoded character's low byte selects an offset from `STRING_OFFSETS`, and that
      // offset is subtracted from both starting keys.
      val offset = STRING_OFFSETS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Low byte of `seed xor key` minus the offset, taken mod 256: for a low byte of 16 and an
      // offset of 40, 16 - 40 = -24, which becomes 232.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The same rule is applied to bits 8 to 15 of `seed xor key` to give the key for odd
      // positions.
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and XORed with the character just decoded:
          // 232 becomes 29, and after decoding 'a' (97) it becomes 29 xor 97 = 124, so every
          // character depends on the ones before it at the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Caching per slot means each entry is decoded at most once and later calls return the
      // stored string.
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
