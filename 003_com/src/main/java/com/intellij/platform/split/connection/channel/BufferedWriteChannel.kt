/*
 * Decouples callers from a slow byte channel: write copies the caller's bytes into an unbounded
 * queue and returns at once, while a daemon thread started at construction drains that queue into
 * the wrapped channel. The flush thread waits up to one second for data, sleeps for flushDelay so
 * that later writes can join the batch, then sends everything queued in one gathering write. Write
 * errors are caught on the flush thread. They either close the channel or are stored in failure,
 * and write then rethrows them to callers. When the lifetime ends, a pooled task joins, interrupts
 * and joins the flush thread again.
 */
package com.intellij.platform.split.connection.channel

import com.intellij.platform.split.connection.coroutine.Named
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit
import tlschannel.NeedsWriteException

/**
 * Wraps a channel that is both a ByteChannel and a GatheringByteChannel, because reads are
 * delegated and flushing writes an array of buffers at once.
 */
internal class BufferedWriteChannel<T>(
  private val lifetime: Lifetime,
  private val baseName: String,
  private val channel: T,
  private val flushDelay: Duration,
) : Named, ByteChannel where T : ByteChannel, T : GatheringByteChannel {

  override fun isOpen() = channel.isOpen

  /**
   * Only closes the wrapped channel: the flush thread keeps running, and buffers still queued will
   * fail on their next write attempt.
   */
  override fun close() {
    // toInt keeps the low 32 bits of the literal; each method passes its key with an id and seed
    // to decrypt to get its log text.
    val key = 48269271961680L.toInt()
    LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(-1865519310 + 46505, -1865519310 + 53371, key))
    channel.close()
  }

  /**
   * Reads are not buffered and go straight to the wrapped channel.
   */
  override fun read(dst: ByteBuffer) = channel.read(dst)

  /**
   * Written by caller threads and drained by the flush thread; unbounded, so put never blocks.
   */
  private val pending = LinkedBlockingQueue<ByteBuffer>()
  /**
   * Set only by recordFailure. Once non-null, write rethrows it and flushLoop exits at its next
   * check.
   */
  private val failure = AtomicReference<Throwable?>()

  override fun write(src: ByteBuffer): Int {
    val key = 84064084897270L.toInt()
    if (!isOpen || lifetime.isNotAlive) {
      LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(-1310044650 + 52060, -1310044650 + 46254, key) + isOpen + decrypt(-1310044650 + 52059, -1310044650 + 49043, key) + lifetime.isAlive)
      throw ClosedChannelException()
    }
    failure.get()?.let { ex ->
      LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(-1310044650 + 52058, -1310044650 + 48969, key))
      throw ex
    }

    val remaining = src.remaining()
    // An empty source queues nothing, so the flush thread never sees zero-length buffers.
    if (remaining <= 0) return 0
    val copy = ByteBuffer.wrap(src.copyRemaining()) // the queue keeps its own copy of the remaining bytes
    pending.put(copy)
    LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(-1310044650 + 52065, 1310044650 - 50717, key) + remaining + decrypt(-1310044650 + 52064, 1309913580 + 60779, key))
    // Reports all bytes as written once queued. For example, a source with 100 bytes remaining
    // queues a 100-byte copy and returns 100 before any I/O happens.
    return remaining
  }

  /**
   * Takes the element already polled by flushLoop, if any, plus everything else queued, and writes
   * them all before returning. It runs only on the flush thread.
   */
  private fun drainAndWrite(firstElement: ByteBuffer?) {
    val key = 54330304871530L.toInt()
    val buffers = ArrayList<ByteBuffer>()

    // assumption: pending buffers can be partially written
    firstElement?.let { buffers.add(it) }

    // The polled head goes into the list first and drainTo appends the rest in FIFO order, so byte
    // order matches the order of write calls.
    pending.drainTo(buffers)
    if (buffers.isEmpty()) return
    try {
      // arr holds the same buffer objects as buffers, so the loop condition sees the positions
      // advanced by channel.write.
      val arr = buffers.toTypedArray()
      LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(-1031389830 - 46225, 1031389830 + 17433, key) + buffers.sumOf { it.remaining() } + decrypt(-1031389830 - 46226, 1031389830 + 23513, key))
      // A gathering write may send only part of the data, so it repeats until every buffer is
      // empty.
      while (buffers.any { it.hasRemaining() }) {
        channel.write(arr)
      }
    }
    catch (ex: ClosedByInterruptException) {
      // ClosedByInterruptException "Signals that a channel that is blocked in an I/O operation was closed by the interruption
      // of another thread."
      handleWriteFailure(ex, buffers)
    }
    catch (ex: InterruptedException) {
      handleWriteFailure(ex, buffers)
    }
    catch (ex: ClosedChannelException) {
      handleWriteFailure(ex, buffers)
    }
    catch (ex: NeedsWriteException) {
      handleWriteFailure(ex, buffers)
    }
    catch (ex: Throwable) {
      // Only unexpected exceptions reach recordFailure; the typed catches above only close the
      // channel and leave failure unset.
      recordFailure(ex)
      handleWriteFailure(ex, buffers)
    }
  }

  /**
   * Decides whether an unexpected write error is fatal to later writes, based on its message.
   */
  private fun recordFailure(ex: Throwable) {
    val key = 92366572717217L.toInt()
    val msg = ex.message

    // A message containing the decoded text is only logged with the open state and not stored, so
    // writes keep being accepted.
    if (msg?.contains(decrypt(-993903810 - 35590, -993903810 - 16635, key), ignoreCase = true) == true) {
      LogProvider.logger().warn(name + decrypt(-993903810 - 35589, 993903810 + 28906, key) + isOpen)
    }
    else {
      LogProvider.logger().warn(name + decrypt(-993903810 - 35588, -993903810 - 38889, key), ex)
      failure.set(ex)
    }
  }

  /**
   * Called with whatever was left in the batch. Leftover bytes are logged but not put back into
   * pending.
   */
  private fun handleWriteFailure(t: Throwable, buffers: List<ByteBuffer>) {
    val key = 83951414981604L.toInt()
    LogProvider.logger().warn(name + decrypt(1984137660 + 64956, -1984268730 + 62541, key), t)
    if (buffers.any { it.hasRemaining() }) {
      LogProvider.logger().warn(name + decrypt(1984137660 + 64959, 1984268730 - 58128, key))
    }

    // Avoids closing again when the channel is already shut, for example after a
    // ClosedChannelException.
    if (!isOpen) return

    LogProvider.logger().info(name + decrypt(1984137660 + 64958, -1984268730 + 47956, key))
    close()
  }

  /**
   * Initialized before the init block at the end, so the flush thread's log lines can use it.
   */
  override val name: String = decrypt(358476450 - 45167, -358476450 + 39814, 24838154292925L.toInt()) + baseName

  /**
   * Stopping involves joins that can block for up to about a second, so it runs on the application
   * pool rather than on the thread that ends the lifetime.
   */
  private fun scheduleShutdown(flushThread: Thread) {
    val key = 103436170491560L.toInt()
    LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(name + decrypt(473031630 + 56935, 473162700 - 59326, key))
    AppExecutorUtil.getAppExecutorService().execute { stopFlushThread(flushThread, this) }
  }

  private companion object {
    private val SEGMENT_MASKS = intArrayOf(59, 125, 37, 8, 48, 98, 74)

    private val SHIFT_TABLE = intArrayOf(
      103, 175, 184, 223, 116, 141, 221, 123, 86, 228, 157, 142, 9, 125, 136, 146,
      174, 113, 84, 97, 160, 19, 162, 89, 104, 214, 10, 212, 94, 196, 183, 60,
      186, 78, 51, 167, 62, 131, 254, 129, 192, 178, 26, 33, 127, 234, 191, 210,
      168, 82, 220, 29, 233, 156, 152, 181, 8, 23, 43, 117, 211, 65, 111, 0,
      224, 182, 57, 75, 203, 158, 238, 32, 197, 63, 4, 145, 54, 225, 195, 69,
      193, 80, 52, 39, 180, 66, 239, 106, 169, 138, 250, 64, 209, 208, 130, 70,
      77, 37, 53, 219, 198, 107, 249, 243, 135, 6, 139, 222, 202, 92, 105, 133,
      71, 132, 199, 170, 143, 108, 218, 204, 163, 128, 88, 87, 76, 187, 72, 11,
      172, 217, 235, 229, 35, 98, 230, 110, 27, 30, 50, 144, 161, 154, 241, 120,
      164, 56, 36, 118, 40, 227, 7, 15, 91, 17, 96, 45, 232, 248, 28, 48,
      207, 2, 21, 247, 93, 215, 148, 240, 246, 112, 213, 44, 1, 67, 255, 177,
      140, 18, 55, 190, 42, 253, 34, 134, 85, 147, 95, 189, 150, 194, 41, 188,
      25, 83, 3, 122, 151, 165, 200, 59, 185, 121, 74, 47, 115, 206, 201, 61,
      166, 126, 5, 119, 251, 159, 49, 68, 99, 24, 90, 100, 173, 22, 109, 245,
      46, 137, 81, 13, 226, 114, 102, 153, 20, 79, 237, 244, 73, 101, 216, 149,
      252, 236, 179, 14, 205, 38, 31, 231, 58, 171, 176, 124, 12, 16, 242, 155,
    )

    /**
     * Both arrays have 32 slots that decrypt indexes; stringCache fills lazily as slots are first
     * decoded.
     */
    private val packedStrings: Array<String?>
    private val stringCache: Array<String?>

    init {
      val strings = arrayOfNulls<String>(32)
      val count = unpack(strings, 0, "", 8, 87)
      unpack(strings, count, "", 55, 45)
      packedStrings = strings
      stringCache = arrayOfNulls(32)
    }

    // Splits a blob of length-prefixed segments and stores each segment, XOR-decoded, into target.
    private fun unpack(target: Array<String?>, start: Int, blob: String, firstLength: Int, seed: Int): Int {
      var count = start
      var index = -1
      var length = firstLength
      while (true) {
        index++
        val chars = blob.substring(index, index + length).toCharArray()
        var i = 0
        do {
          chars[i] = (chars[i].code xor (seed xor SEGMENT_MASKS[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        target[count++] = String(chars).intern()
        index += length
        if (index >= blob.length) return count
        length = blob[index].code
      }
    }

    // Decodes one of the packed string constants and caches the result.
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // The slot comes from id, key and a constant, masked to 16 bits. It must fall below 32 or
      // the array access throws.
      val slot = (id xor key xor 0x348d) and 0xffff
      stringCache[slot]?.let { return it }
      val chars = packedStrings[slot]!!.toCharArray()
      // The first character's code picks a shift from SHIFT_TABLE, which is subtracted modulo 256
      // from both bytes of seed xor key.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use separate 8-bit keys. Each key is rotated right by 3 and mixed
      // with the character just decoded, so every character depends on the ones before it.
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
      val result = String(chars).intern()
      stringCache[slot] = result
      return result
    }

    /**
     * Runs on the thread started in init until a stored failure, an interrupt or an unexpected
     * exception ends it.
     */
    fun flushLoop(b: BufferedWriteChannel<*>) {
      val key = 112998605226409L.toInt()
      LogProvider.logger().debug(decrypt(-1984268730 - 49427, -1984268730 - 31811, key) + b.baseName + decrypt(-1984268730 - 49418, -1984268730 - 34790, key))
      try {
        while (true) {
          val ex = b.failure.get()
          if (ex != null) {
            break
          }
          if (Thread.currentThread().isInterrupted) break

          LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(b.name + decrypt(-1984268730 - 49417, 1984268730 + 56426, key))
          // Timing out after one second yields null, but the loop still goes on to drain, so the
          // failure and interrupt checks run at least once a second.
          val firstElem = b.pending.poll(1000, TimeUnit.MILLISECONDS)
          LogProvider.logger().takeIf { it.isTraceEnabled }?.trace(b.name + decrypt(-1984268730 - 49416, 1984268730 + 40763, key) + b.pending.size)

          // Batches writes. With a 50 ms delay, writes made in the 50 ms after the first one wakes
          // the poll all go out in one gathering write.
          Thread.sleep(b.flushDelay.toLong(DurationUnit.MILLISECONDS))

          b.drainAndWrite(firstElem)
          // write rest without delay
          while (!b.pending.isEmpty() && b.failure.get() == null) {
            b.drainAndWrite(null)
          }
        }
      }
      catch (ex: InterruptedException) {
        // An interrupt during poll or sleep is the normal way stopFlushThread ends the loop.
        LogProvider.logger().takeIf { it.isDebugEnabled }?.debug(b.name + decrypt(-1984268730 - 49415, -1984268730 - 56732, key), null)
      }
      catch (ex: Throwable) {
        LogProvider.logger().error(b.name + decrypt(-1984268730 - 49422, 1984268730 + 56391, key) + ex.message, ex)
      }
      LogProvider.logger().takeIf { it.isDebugEnabled }?.debug(b.name + decrypt(-1984268730 - 49421, 1984268730 + 62384, key), null)
    }

    /**
     * Gives the loop up to 500 ms to end by itself, then interrupts it and waits up to 500 ms
     * more. It only warns if the thread is still alive.
     */
    fun stopFlushThread(thread: Thread, b: BufferedWriteChannel<*>) {
      val key = 38923589900345L.toInt()
      val errorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
      try {
        thread.join(500)
        thread.interrupt()
        thread.join(500)
        if (thread.isAlive) {
          LogProvider.logger().warn(b.name + decrypt(-1698667200 - 30870, -1698667200 - 51234, key))
        }
      }
      catch (t: Throwable) {
        val msg = "${t.javaClass.name} ${t.message}"
        // Errors during shutdown go to the rd default error logger, because this runs on a pool
        // thread.
        errorLogger.error(decrypt(-1698667200 - 30869, 1698667200 + 28228, key) + msg, t)
      }
    }

    fun stopOnTermination(b: BufferedWriteChannel<*>, thread: Thread) {
      b.scheduleShutdown(thread)
    }
  }

  init { // must be in the end of file to ensure that thread is started last
    // Daemon, so a stuck flush thread does not keep the JVM alive; maximum priority keeps queued
    // data moving.
    thread(
      isDaemon = true,
      priority = java.lang.Thread.MAX_PRIORITY,
      name = decrypt(358476450 - 45166, 358476450 - 55471, 24838154292925L.toInt()) + baseName,
    ) {
      flushLoop(this)
    }.let { t ->
      lifetime.onTerminationIfAlive {
        stopOnTermination(this, t)
      }
    }
  }
}
