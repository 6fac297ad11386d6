/*
 * Reacts to each LinkCommand collected from a flow, keeping at most one connection process in the
 * shared lastConnection reference. A disconnect cancels the current process, waits for it and then
 * clears it. A new connection either retargets a live process by pushing fresh ConnectionSettings
 * into its state flow, or asks ConnectionFactory to connect and, on a session, launches a named
 * job in the supplied scope; any other connect outcome is logged and ends the whole loop through
 * terminate. Log messages and the coroutine name come from an indexed string table that the
 * companion object fills once and caches on first lookup.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.l.N
import com.jetbrains.thinclient.connection.ConnectionFactory
import com.jetbrains.thinclient.connection.ConnectionSettings
import com.jetbrains.thinclient.connection.mapping.MappingRegistry
import com.jetbrains.thinclient.connection.session.ConnectionFailure
import com.jetbrains.thinclient.connection.session.LinkTarget
import com.jetbrains.thinclient.connection.session.SessionController
import com.jetbrains.thinclient.connection.session.VersionMismatch
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Both atomic references are owned by the caller and outlive a single emit, so state left by one
 * command is seen by the next.
 */
internal class LinkConnectionLoopRunConnectionTrackerLoop3 (
  private val lastConnection: AtomicReference<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: AtomicReference<URI?>,
  private val connectionLoop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkCommand> {
  override suspend fun emit(value: LinkCommand) {
    // Truncates the Long to its low 32 bits; the same seed goes to every decodeString call in this
    // method, so ids and salts resolve to their entries only together with it.
    val stringSeed = 134707996141490L.toInt()
    when (value) {
      is LinkConnectionLoop.Disconnect -> {
        LinkConnectionLoop.logger.info(decodeString(-641849790 - 19230, -641849790 - 41611, stringSeed))
        // cancelAndJoin suspends until the old job has finished, so the reference is cleared only
        // after the process has stopped; with no process stored, nothing is cancelled.
        lastConnection.get()?.job?.cancelAndJoin()
        lastConnection.set(null)
      }
      is LinkConnectionLoop.NewConnection -> {
        val url = value.url

        // Runs only when the URL differs from the one last seen, including the first command while
        // lastLink is still null.
        if(lastLink.get() != url) {
          N.k.l().c(false)
          lastLink.set(url)
        }

        // A finished or cancelled job falls through to a fresh connect instead of being
        // retargeted.
        if (lastConnection.get() != null && lastConnection.get()!!.job.isActive){
          val settingsFlow = lastConnection.get()!!.urlFlow
          val previousUrl = settingsFlow.value.url
          LinkConnectionLoop.logger.info(decodeString(-641849790 - 19229, 641849790 + 27348, stringSeed) + previousUrl +
                                         decodeString(-641849790 - 19228, -641849790 - 31515, stringSeed) + url)
          // Replacing the value of the existing state flow hands the new URL to the running job
          // without starting a second connection.
          settingsFlow.value = ConnectionSettings(url)
        }
        else {
          // Each non-session outcome below logs, stops the loop via terminate and returns without
          // touching lastConnection.
          val connect = ConnectionFactory.connect(ConnectionFlowArguments(connectionLoop.userName, url))

          when(connect){
            is ConnectionFailure -> {
              LinkConnectionLoop.logger.info(decodeString(-641849790 - 19227, -641849790 - 17173, stringSeed) +
                                             MappingRegistry.getInstance().connection().l())
              connectionLoop.terminate()
              return
            }
            is LinkTarget -> {
              LinkConnectionLoop.logger.error(decodeString(-641849790 - 19234, -641849790 - 12557, stringSeed) + url)
              connectionLoop.terminate()
              return
            }
            is VersionMismatch -> {
              LinkConnectionLoop.logger.error(decodeString(-641849790 - 19233, -641849790 - 12668, stringSeed) + connect.clientBuild() +
                                              decodeString(-641849790 - 19232, -641849790 - 15127, stringSeed) + connect.serverBuild())
              connectionLoop.terminate()
              return
            }
            is SessionController -> {
              LinkConnectionLoop.logger.info(decodeString(-641849790 - 19231, -641849790 - 18872, stringSeed))
              // Kept with the job so that a later NewConnection arriving while this job is active
              // can retarget it instead of reconnecting.
              val settingsFlow = MutableStateFlow(ConnectionSettings(url))
              val connectionJob = scope.launch(
                CoroutineName(decodeString(-641849790 - 19222, -641849790 - 18105, stringSeed)),
                block = LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(connectionLoop, settingsFlow, connect)
              )

              // Recorded only after launch, so a Disconnect handled afterwards can cancel this
              // job.
              lastConnection.set(LinkConnectionLoop.ConnectionProcess(settingsFlow, connectionJob))
            }
          }
        }
      }
    }
  }

  private companion object {
    // Per-position keys used when unpacking the packed string table.
    private val CHUNK_KEYS = intArrayOf(55, 127, 89, 53, 69, 110, 25)

    // Substitution table selected by the first character of each packed string.
    private val DECODE_TABLE = intArrayOf(
      84, 252, 12, 31, 235, 140, 129, 107, 2, 121,
      29, 94, 75, 228, 99, 124, 144, 92, 115, 141,
      236, 188, 98, 134, 176, 105, 78, 109, 214, 218,
      189, 41, 145, 251, 242, 192, 212, 222, 135, 19,
      76, 138, 60, 232, 253, 83, 152, 24, 142, 151,
      128, 206, 22, 186, 21, 44, 196, 108, 38, 72,
      168, 74, 116, 199, 79, 26, 70, 213, 178, 234,
      240, 101, 53, 120, 200, 14, 13, 207, 18, 131,
      170, 103, 51, 11, 187, 230, 255, 157, 132, 194,
      95, 201, 153, 209, 82, 73, 180, 28, 8, 226,
      190, 97, 217, 220, 183, 239, 68, 16, 56, 88,
      96, 161, 93, 80, 254, 173, 233, 245, 130, 69,
      67, 249, 231, 149, 50, 229, 64, 243, 146, 42,
      133, 87, 54, 175, 77, 46, 155, 15, 23, 202,
      177, 7, 172, 91, 184, 1, 5, 197, 185, 156,
      55, 25, 136, 110, 114, 125, 237, 248, 219, 221,
      123, 238, 147, 37, 113, 166, 203, 127, 30, 27,
      61, 100, 150, 250, 6, 104, 4, 81, 63, 224,
      111, 32, 179, 182, 122, 58, 204, 167, 117, 3,
      162, 241, 126, 112, 62, 36, 205, 89, 223, 48,
      164, 148, 174, 65, 198, 17, 225, 246, 169, 43,
      10, 33, 86, 20, 40, 66, 71, 45, 160, 90,
      165, 247, 181, 244, 159, 47, 49, 139, 137, 52,
      154, 118, 208, 210, 191, 102, 163, 85, 158, 34,
      35, 39, 193, 9, 0, 57, 227, 215, 216, 59,
      171, 195, 106, 143, 211, 119,
    )

    /**
     * Both arrays hold ten slots indexed the same way; decodedStrings caches results so each entry
     * is decoded at most once.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(10)
    private val decodedStrings: Array<String?> = arrayOfNulls(10)

    init {
      val count = unpack("", '6'.code, 30, 0)
      unpack("", 15, 63, count)
    }

    // Splits a packed segment into length-prefixed chunks and stores each one into encodedStrings.
    private fun unpack(data: String, firstLength: Int, seed: Int, start: Int): Int {
      // count continues from start, so a second call appends after the entries stored by the
      // first.
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the call's seed combined with a key cycling through
          // CHUNK_KEYS by position; for example position 8 uses CHUNK_KEYS[1].
          chars[i] = (chars[i].code xor (seed xor CHUNK_KEYS[i % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // After each chunk the next character of data gives the length of the following chunk, so
        // the layout is a length followed by that many characters.
        length = data[position++].code
      }
    }

    private fun decodeString(id: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits of the mix choose the slot, and an index outside the ten slots would
      // throw.
      val index = (id xor seed xor 0xfffffc96.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first encoded character picks the shift applied to both starting keys.
      val shift = DECODE_TABLE[chars[0].code and 0xff]
      val mixed = salt xor seed
      // The low byte of salt xor seed starts the even-position key and the next byte the
      // odd-position key, each reduced by the shift and wrapped into 0..255; for example, 50 with
      // shift 200 gives -150, then 106.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by three bits within a byte and mixes in the just-decoded
          // character, so each key depends on all earlier output of the same parity; for example,
          // key 1 becomes 32 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Caching the interned result lets later calls with the same index skip the whole loop.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
