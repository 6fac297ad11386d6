/*
 * Keeps a concurrent list of transport creators and starts a race between them to open one
 * transport. createTransport launches one coroutine per creator on a shared scope, passing each
 * the same result future, finish counter and nested lifetime. It then waits, with a time limit,
 * for whichever creator completes the future first. notifyConnectionFail counts creators that gave
 * up and fails the future once the count reaches the list size. The companion unpacks and decodes
 * log messages on first use, caches them by slot, and holds the connection id counter shared by
 * every registry instance.
 */
package com.intellij.platform.split.connection.creators

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.common.config.properties.ProtocolConfig
import com.intellij.platform.split.connection.common.coroutines.ConnectionCoroutineScope
import com.intellij.platform.split.connection.impl.protocol.frames.AckFrame
import com.intellij.platform.split.connection.impl.protocol.frames.FrameCodec
import com.intellij.platform.split.connection.impl.transport.errors.TransportCreationException
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

class TransportCreatorRegistryImpl(private val lifetime: Lifetime) : TransportCreatorRegistry {

  /**
   * Creators can be added from one thread while another iterates, so readers below work on copies
   * or filtered results rather than on this list.
   */
  private val creators = ContainerUtil.createConcurrentList<TransportCreator>()

  /**
   * Reads the companion counter, so it reflects ids handed out by all registries, not only this
   * one.
   */
  val connectionCounter: Int
    get() = counter.get()

  override fun getCreators(): List<TransportCreator> {
    // Returns a copy, so callers can't add to or alter the registry through the result.
    return creators.toList()
  }

  override fun addCreator(creator: TransportCreator) {
    creators.add(creator)
  }

  override fun addCreators(creators: List<TransportCreator>) {
    creators.forEach { addCreator(it) }
  }

  override fun getCreatorsByType(transportType: TransportType): List<TransportCreator> {
    return creators.filter { it.type == transportType }
  }

  override suspend fun createTransport(lifetime: Lifetime): TransportInfo? {
    // Long.toInt keeps only the low 32 bits; the result is the seed for decryptString in this
    // method.
    val stringKey = 77389945489630L.toInt()
    Log.info(decryptString(-1070231001, 1070217005, stringKey) + creators.size)
    if (creators.isEmpty()) {
      throw TransportCreationException(decryptString(-1070231004, 1070232854, stringKey))
    }

    val connectionInfoResult = CompletableFuture<TransportInfo?>()
    // Nested under the registry's own lifetime, not the caller's; the caller's lifetime only
    // triggers the cancellation log below.
    val lt = this.lifetime.createNested()
    // getAndIncrement hands each call a distinct id, starting at 0.
    val connectionId = counter.getAndIncrement()
    val key = decryptString(-1070231003, 1070226665, stringKey) + connectionId

    lifetime.onTermination { logCancelled(key) }
    val finishedCreatorsCounter = AtomicInteger(0)

    // Iterates a snapshot, so a creator added during the loop is not launched for this connection.
    creators.toList().forEach { creator ->
      val step = decryptString(-1070230998, 1070224698, stringKey) + creator.type.stringId +
                 decryptString(-1070230997, 1070214735, stringKey) + connectionId
      // Skips building the debug string when debug logging is off.
      if (Log.isDebugEnabled) {
        Log.debug(step + decryptString(-1070231000, -1070227446, stringKey) + creator.name, null)
      }
      // Launched in a shared scope rather than the calling coroutine, so cancelling this call does
      // not cancel the creators.
      ConnectionCoroutineScope.getInstance().scope.launch(ConnectionCoroutineScope.context) {
        connectionLifetimeCoroutine(finishedCreatorsCounter, connectionId, connectionInfoResult, this@TransportCreatorRegistryImpl, key, step, creator, lt)
      }
    }

    val timeout = ProtocolConfig.scopeCreatorWaitConnectionTimeout.busyValue
    Log.info(key + decryptString(-1070230999, -1070209279, stringKey) + timeout +
             decryptString(-1070230994, -1070225137, stringKey))
    // A timeout and a future completed with null both reach the elvis throw; an exceptional
    // completion rethrows from await instead.
    val connectionInfo = withTimeoutOrNull(timeout) {
      connectionInfoResult.await()
    } ?: throw IllegalStateException(decryptString(-1070230993, 1070235166, stringKey) + timeout).also { lt.terminate() }

    Log.info(key + decryptString(-1070230996, 1070232798, stringKey) + connectionInfo.name)
    return connectionInfo
  }

  override fun bindTransportOf(creatorName: String, transportInfo: TransportInfo) {
    val stringKey = 49927463847628L.toInt()
    Log.info(creatorName + decryptString(-1530979296, 1530966887, stringKey) + transportInfo.name)
    // The frame is built from the transport's own frame source and sent over that same transport's
    // channel.
    val frame = FrameCodec.create(transportInfo.frameSource)
    transportInfo.channel.send(frame)
  }

  override suspend fun waitUntilReadyOf(creatorName: String, transportInfo: TransportInfo): Boolean {
    val stringKey = 7369313382954L.toInt()
    val timeout = ProtocolConfig.connectionReadyTimeout.busyValue
    Log.info(creatorName + decryptString(-850515769, -850503412, stringKey) + transportInfo.name +
             decryptString(-850515772, -850494382, stringKey) + timeout)
    // Waits for one incoming frame on the transport's channel, up to the ready timeout.
    val result = withTimeoutOrNull(timeout) {
      transportInfo.channel.receive()
    }
    // A null here usually means the timeout ran out; it counts as not ready rather than as an
    // error.
    if (result == null) {
      if (Log.isDebugEnabled) {
        Log.debug(creatorName + decryptString(-850515771, 850505018, stringKey) + timeout, null)
      }
      return false
    }
    else if (result !is AckFrame) {
      Log.warn(creatorName + decryptString(-850515774, -850516236, stringKey) + result)
      return false
    }

    // Only an AckFrame can make the result true, and only if it reports acceptance.
    return result.isAccepted()
  }

  override fun notifyConnectionFail(
    finishedCreatorsCounter: AtomicInteger,
    connectionInfoResult: CompletableFuture<TransportInfo?>,
    key: String,
    connectionId: Int,
    step: String,
    creator: TransportCreator,
    lt: LifetimeDefinition,
  ) {
    val stringKey = 134595785004500L.toInt()
    if (Log.isDebugEnabled) {
      Log.debug(step + decryptString(99897151, -99902849, stringKey) + creator.name, null)
    }
    // incrementAndGet gives each failing creator its own count, so exactly one caller sees the
    // count equal the list size.
    val finishedCount = finishedCreatorsCounter.incrementAndGet()

    // Terminates the given lifetime definition on every failure, before the last-creator check
    // below.
    lt.terminate(true)

    if (finishedCount == creators.size) {
      // every creator has finished; this fails the result unless one of them already completed it
      connectionInfoResult.completeExceptionally(TransportCreationException(
        key + decryptString(99897136, -99891706, stringKey) + creators.size +
        decryptString(99897137, -99888148, stringKey) + connectionId +
        decryptString(99897138, -99878255, stringKey)))
    }
  }

  companion object {
    private val STRING_MASKS = intArrayOf(27, 63, 75, 24, 102, 96, 48)

    private val STRING_SHIFTS = intArrayOf(
      173, 201, 4, 49, 80, 101, 218, 221, 198, 224,
      212, 140, 222, 139, 44, 108, 208, 97, 88, 0,
      23, 68, 158, 245, 166, 18, 133, 154, 235, 214,
      56, 22, 90, 123, 142, 120, 57, 116, 78, 106,
      187, 103, 66, 125, 172, 186, 225, 39, 13, 161,
      26, 246, 98, 150, 112, 69, 146, 58, 251, 19,
      148, 89, 24, 236, 27, 151, 131, 234, 29, 144,
      95, 11, 35, 62, 67, 110, 157, 175, 100, 226,
      46, 10, 93, 181, 156, 87, 168, 194, 196, 61,
      255, 71, 51, 238, 84, 91, 42, 188, 105, 254,
      216, 59, 47, 253, 32, 178, 229, 164, 185, 162,
      94, 220, 74, 137, 21, 54, 160, 159, 244, 179,
      219, 248, 86, 9, 38, 48, 2, 16, 53, 149,
      79, 45, 193, 85, 183, 192, 209, 195, 250, 5,
      241, 102, 153, 117, 111, 119, 206, 72, 213, 33,
      126, 176, 60, 114, 252, 77, 177, 204, 128, 14,
      203, 239, 227, 207, 50, 92, 242, 8, 30, 199,
      136, 83, 82, 81, 147, 184, 233, 247, 25, 127,
      34, 240, 205, 189, 122, 163, 211, 230, 96, 76,
      28, 55, 73, 243, 36, 171, 65, 197, 12, 174,
      169, 124, 152, 129, 99, 191, 143, 118, 17, 70,
      113, 37, 135, 63, 167, 141, 210, 231, 121, 228,
      107, 7, 41, 165, 3, 104, 215, 217, 115, 134,
      223, 40, 155, 1, 132, 130, 64, 190, 43, 52,
      31, 109, 20, 249, 6, 75, 180, 232, 145, 237,
      138, 182, 202, 170, 200, 15,
    )

    // Strings are kept encoded and decoded on first use.
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(27)

    private val counter = AtomicInteger(0)

    /**
     * Each packed text holds chunks: the first is 21 chars long, and after each chunk one char's
     * code gives the next chunk's length. offset starts at -1 so that the increment steps past
     * that length char. Each char is xored with the pair's mask and STRING_MASKS[i % 7], and the
     * chunks fill the array in order.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(27)
      var count = 0
      for ((packed, mask) in arrayOf("" to 20, "" to 86)) {
        var chunkLength = 21
        var offset = -1
        while (true) {
          offset++
          val chars = packed.substring(offset, offset + chunkLength).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (mask xor STRING_MASKS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= packed.length) break
          chunkLength = packed[offset].code
        }
      }
      return strings
    }

    /**
     * The slot is (slotKey xor seed xor 0x5afc) in 16 bits and indexes both arrays; a slot is
     * decoded once, then served from the cache.
     */
    private fun decryptString(slotKey: Int, cipherKey: Int, seed: Int): String {
      val slot = (slotKey xor seed xor 0x5afc) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encoded char's low byte picks the shift subtracted from both running keys.
        val shift = STRING_SHIFTS[chars[0].code and 0xff]
        val mixed = cipherKey xor seed
        // Both keys wrap into 0..255. For example, a low byte of 10 with shift 30 gives -20, which
        // becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by 3 within a byte, then xors in the decoded char. For
            // example, key 16 with decoded 'A' (65): 2 or 512 is 514, 514 xor 65 is 579, and the
            // low byte is 67.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }

    /**
     * Registered on the caller's lifetime in createTransport; it only logs at debug level and
     * touches no connection state.
     */
    private fun logCancelled(key: String) {
      val stringKey = 65726937961210L.toInt()
      if (Log.isDebugEnabled) {
        Log.debug(key + decryptString(1053444112, -1053428138, stringKey), null)
      }
    }
  }
}
