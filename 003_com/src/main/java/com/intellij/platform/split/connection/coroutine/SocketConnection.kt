/*
 * Wraps an already open SocketChannel as a Connection whose connected property follows the
 * socket's lifecycle. Construction checks that the channel is open, logs every state change and
 * launches connectLoop on the IO dispatcher, tied to the given lifetime. When the lifetime
 * terminates, closeChannel cancels that job and closes the socket. connectLoop finishes the
 * pending connect, polls until the socket reports connected, publishes ConnectedState, then polls
 * until it disconnects and publishes ClosedState, or FailedState on an error. Log and message text
 * comes from a companion string table that is decoded on demand and cached per index.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.config.timeouts.TransportTimeouts
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectionConfigItem
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.FailedState
import com.intellij.platform.split.connection.property.SynchronizedProperty
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev

import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible

class SocketConnection(
  lifetime: Lifetime,
  name: String,
  private val socketChannel: SocketChannel,
) : Connection {
  /**
   * A decoded prefix followed by the caller's name; every log line in connectLoop starts with it.
   */
  override val name: String = decode(-1105575450 - -13885, -1105575450 - -7184, 1072636244898L.toInt()) + name
  /**
   * In the shown code, connectLoop is the only writer of this property.
   */
  override val connected: SynchronizedProperty = SynchronizedProperty()
  /**
   * The same object as socketChannel, so I/O through byteChannel ends when closeChannel closes the
   * socket.
   */
  override val byteChannel: ByteChannel = socketChannel

  init {
    // Throws IllegalArgumentException for a closed channel before any listener or coroutine is
    // registered.
    require(socketChannel.isOpen) {
      this.name + decode(-1105575450 - -13886, 1105575450 - 11471, 1072636244898L.toInt()) +
      javaClass.simpleName + decode(-1105575450 - -13887, 1105575450 - 15528, 1072636244898L.toInt())
    }

    // The previous value arrives as a Maybe, so the first notification can carry no old state, and
    // logConnectionChange then passes null.
    connected.adviseWithPrev(lifetime, ::logConnectionChange)

    // On lifetime termination, closeChannel receives the launched job and termination waits up to
    // the timeout from TransportTimeouts.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decode(-1105575450 - -13888, -1105575450 - -2576, 1072636244898L.toInt()),
      TransportTimeouts.terminationTimeout().get(),
      ::closeChannel,
      Dispatchers.IO
    ) {
      connectLoop()
    }
  }

  private suspend fun connectLoop() {
    val key = 107709970786631L.toInt()
    val connectTimeout = 10.milliseconds
    val connectedRetryDelay = 50.milliseconds

    val log = ManagerLog.getLogger()
    try {
      log.debug { name + decode(780915060 + (-28338).toChar().code, -780915060 - 19896, key) }
      try {
        log.trace { name + decode(780915060 + (-28327).toChar().code, -780915060 + -(-32707).toChar().code, key) }
        // runInterruptible lets cancellation interrupt a blocking finishConnect. Any throwable
        // here publishes FailedState and ends the loop without rethrowing.
        runInterruptible { socketChannel.finishConnect() }
      }
      catch (e: Throwable) {
        log.warn(name + decode(780915060 + (-28328).toChar().code, -780915060 + -(-22364).toChar().code, key), e)
        connected.setIfChanged(FailedState(e))
        return
      }
      log.trace { name + decode(780915060 + (-28325).toChar().code, -780915060 + -(-23887).toChar().code, key) }

      // finishConnect can return before the connection is established, so this polls every 10 ms
      // and stops early if the channel gets closed.
      while (!socketChannel.isConnected && socketChannel.isOpen) {
        delay(connectTimeout)
      }
      // The loop also exits on closure, so this check tells a closed channel apart from a
      // completed connect.
      if (!socketChannel.isOpen) {
        log.trace { name + decode(780915060 + (-28326).toChar().code, 780915060 + 20508, key) }
        connected.setIfChanged(FailedState(IOException(decode(780915060 + (-28331).toChar().code, -780915060 - 24757, key))))
        return
      }

      log.debug { name + decode(780915060 + (-28332).toChar().code, -780915060 - 30322, key) }
      connected.set(ConnectedState)
      log.debug { name + decode(780915060 + (-28329).toChar().code, 780915060 + 17955, key) }

      // Poll until the channel disconnects; the state is switched to closed on any exit
      try {
        // Polls every 50 ms; cancellation surfaces from delay and reaches the catch below.
        while (socketChannel.isConnected) {
          delay(connectedRetryDelay)
        }
      }
      catch (e: Throwable) {
        // Publishes ClosedState before rethrowing, so the state is updated even when the loop is
        // cancelled.
        log.debug { name + decode(780915060 + (-28319).toChar().code, 780915060 + 27232, key) }
        connected.set(ClosedState)
        throw e
      }
      log.debug { name + decode(780915060 + (-28330).toChar().code, 780915060 + 32156, key) }
      connected.set(ClosedState)
      log.debug { name + decode(780915060 + (-28320).toChar().code, -780915060 - 31421, key) }
    }
    catch (e: CancellationException) {
      log.debug { name + decode(780915060 + (-28317).toChar().code, -780915060 + -(-23518).toChar().code, key) }
      throw e
    }
    catch (e: Throwable) {
      log.warn(name + decode(780915060 + (-28318).toChar().code, -780915060 - 29939, key) + e.message, e)
      // setIfChanged leaves the state alone when it already equals this failure.
      connected.setIfChanged(FailedState(e))
    }
  }

  /**
   * Logs each transition at info level; the old value is null when none is available.
   */
  private fun logConnectionChange(maybe: Maybe<ConnectionConfigItem>, change: ConnectionConfigItem) {
    val log = ManagerLog.getLogger()
    log.info(describeChange(maybe.asNullable, change))
  }

  /**
   * Cancels the loop first so it stops polling, then closes the socket only if it is still open.
   */
  private fun closeChannel(job: Job) {
    job.cancel()
    if (socketChannel.isOpen) {
      val log = ManagerLog.getLogger()
      try {
        socketChannel.close()
      }
      catch (e: ProcessCanceledException) {
        // Both cancellation types propagate; any other failure from close is only logged, so
        // termination continues.
        throw e
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Throwable) {
        log.warn(null, e)
      }
    }
  }

  companion object {
    /**
     * Lets code in the same module run connectLoop directly on a given connection.
     */
    internal suspend fun invokeConnectLoop(connection: SocketConnection) = connection.connectLoop()

    // Per-position masks used to unpack the encoded string table
    private val CHUNK_MASKS = intArrayOf(80, 93, 75, 49, 103, 120, 2)

    // Substitution table selected by the first char of an encoded entry
    private val DECODE_SHIFTS = intArrayOf(
      115, 239, 122, 145, 172, 247, 90, 85, 105, 68, 51, 133, 44, 237, 79, 95,
      116, 209, 29, 56, 8, 251, 45, 253, 102, 77, 11, 129, 67, 81, 92, 187,
      98, 165, 54, 143, 24, 137, 163, 18, 142, 208, 211, 42, 19, 33, 41, 204,
      96, 23, 200, 186, 25, 91, 156, 70, 110, 159, 58, 74, 26, 198, 179, 255,
      173, 225, 135, 104, 150, 16, 84, 148, 228, 130, 22, 184, 183, 124, 151, 53,
      64, 201, 252, 126, 199, 14, 63, 205, 182, 6, 3, 174, 190, 248, 4, 93,
      242, 20, 154, 155, 203, 89, 221, 136, 157, 207, 111, 50, 80, 180, 230, 158,
      210, 10, 222, 227, 234, 46, 7, 35, 206, 144, 106, 134, 166, 75, 73, 69,
      162, 164, 236, 229, 125, 170, 47, 62, 118, 250, 216, 167, 131, 160, 49, 169,
      0, 37, 30, 214, 197, 27, 114, 220, 39, 153, 1, 99, 194, 123, 232, 38,
      48, 87, 66, 188, 31, 17, 132, 40, 217, 244, 181, 108, 113, 202, 191, 235,
      168, 178, 241, 147, 213, 52, 171, 245, 189, 233, 83, 246, 215, 86, 224, 141,
      71, 9, 193, 128, 249, 254, 146, 177, 103, 82, 175, 107, 28, 152, 97, 21,
      76, 121, 112, 100, 185, 55, 43, 231, 223, 117, 72, 60, 219, 139, 57, 176,
      238, 34, 140, 138, 240, 2, 119, 13, 88, 226, 195, 212, 192, 243, 101, 120,
      61, 36, 32, 94, 65, 78, 127, 5, 218, 12, 161, 149, 196, 59, 15, 109,
    )

    // Encoded string table; entries are decoded lazily and cached
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Both tables have 24 slots, and the second unpack call continues at the index where the
      // first one stopped.
      val strings = arrayOfNulls<String>(24)
      val count = unpack("", 8, 92, strings, 0)
      unpack("", 7, 68, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(24)
    }

    // Splits length-prefixed chunks out of the data and unmasks each of them
    private fun unpack(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // After each chunk, the char at pos gives the next chunk's length. The return value is the
      // index after the last written slot.
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with mask xor CHUNK_MASKS[i % 7]; for mask 92 at i = 0 that is 92
          // xor 80 = 12.
          chars[i] = (chars[i].code xor (mask xor CHUNK_MASKS[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        length = data[pos].code
        pos++
      }
    }

    private fun decode(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..23 to address the tables.
      val index = (id xor key xor 0x4b82) and 0xffff
      // A repeated call with the same index returns the cached string without decoding again.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first char selects the shift from DECODE_SHIFTS.
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // The even key starts from the low byte of seed xor key minus the shift, wrapped into
        // 0..255; for example, 10 - 115 = -105 becomes 151.
        var even = (mixed and 0xff) - shift
        if (even < 0) {
          even += 256
        }
        // The odd key is built the same way from the second byte.
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the char just decoded, so
            // each output depends on the earlier chars of the same parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The interned result is cached, so later calls return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
