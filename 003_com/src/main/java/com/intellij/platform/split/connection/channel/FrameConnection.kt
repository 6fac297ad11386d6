/*
 * Exchanges frames with a peer over a ByteChannel, writing each frame as a 4-byte big-endian
 * payload length followed by the payload bytes. connect() launches one IO coroutine that reads and
 * decodes frames in a loop and queues them into unbounded channels, along with the first read
 * failure. Before start(), receiveFrame() takes acknowledgements straight from the frame channel.
 * start() then launches pumps that move every queued frame and error into shared flows, where
 * handlers registered through onFrame and onError filter and consume them. Handlers should be
 * registered before start(), because a shared flow drops values emitted while nobody collects.
 */
package com.intellij.platform.split.connection.channel

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.transport.channel.frame.AckFrame
import com.intellij.platform.split.connection.transport.channel.frame.CloseFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import com.intellij.platform.split.connection.transport.channel.frame.FrameCodec
import com.intellij.platform.split.connection.transport.channel.frame.SuspensionException
import com.intellij.platform.split.connection.coroutine.Named
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedChannelException
import java.util.concurrent.atomic.AtomicBoolean

/** Handles bidirectional communication between two peers using length-prefixed frames */
internal class FrameConnection(
  private val lifetime: Lifetime,
  serviceName: String,
  private val channel: ByteChannel,
) : ConnectionConfig, Named {
  /**
   * Used as the prefix of this connection's log messages; the service name keeps several
   * connections apart in the logs.
   */
  override val name: String = decrypt(1264563360 - 14939, 1264563360 - 39545, 131373195126808L.toInt()) + serviceName + ""
  /**
   * Frames and errors each travel through two stages: an unbounded channel that the read loop
   * fills even before start(), then a rendezvous shared flow that fans them out to subscribers
   * once the pumps run.
   */
  private val frameFlow: NamedFlow<Frame> = NamedFlow(decrypt(1264563360 - 14942, 1264563360 - 30589, 131373195126808L.toInt()), MutableSharedFlow())
  private val frameChannel: NamedChannel<Frame> = NamedChannel(decrypt(1264563360 - 14941, 1264563360 - 37213, 131373195126808L.toInt()), Channel(Channel.UNLIMITED))
  private val errorFlow: NamedFlow<Throwable> = NamedFlow(decrypt(1264563360 - 14944, -1264563360 - -18528, 131373195126808L.toInt()), MutableSharedFlow())
  private val errorChannel: NamedChannel<Throwable> = NamedChannel(decrypt(1264563360 - 14943, 1264563360 - 34472, 131373195126808L.toInt()), Channel(Channel.UNLIMITED))
  /**
   * start() and connect() each set their flag once through compareAndSet, so a second call of
   * either only logs and returns.
   */
  private val started: AtomicBoolean = AtomicBoolean(false)
  private val connected: AtomicBoolean = AtomicBoolean(false)

  private val isStarted: Boolean
    get() = started.get()

  private val isConnected: Boolean
    get() = connected.get()

  init {
    // Both close hooks only log the cause; a channel closes when the pump consuming it ends, for
    // instance when the lifetime is terminated.
    frameChannel.channel.invokeOnClose { throwable ->
      if (LOGGER.isDebugEnabled) {
        LOGGER.debug(name + decrypt(-1076871120 - 2291, -1076871120 - -6147, 53370340484422L.toInt()) + throwable, null as Throwable?)
      }
    }
    errorChannel.channel.invokeOnClose { throwable ->
      if (LOGGER.isDebugEnabled) {
        LOGGER.debug(name + decrypt(731501670 + 32058, 731501670 + 12290, 85718225765336L.toInt()) + throwable, null as Throwable?)
      }
    }
  }

  /** Sends a [Frame] to the peer */
  override fun writeFrame(frame: Frame) {
    val key = 43021153343888L.toInt()
    val bytes = frame.buffer
    bytes.rewind() // reset position to read from beginning
    // The size is taken after the rewind, so it counts the whole payload up to its limit rather
    // than what an earlier reader left.
    val size = bytes.remaining()
    val frameLength = (HEADER_SIZE + size)
    if (LOGGER.isTraceEnabled) LOGGER.trace(name + decrypt(1534043280 - 6345, -1534043280 - 20118, key) + size + decrypt(1534043280 - 6348, 1534043280 + 17615, key))

    // A 100-byte payload needs 104 bytes and uses a slice of this thread's 64 KiB buffer limited
    // to 104; a 65,533-byte payload needs 65,537 and gets its own buffer. writeFrame never
    // suspends, so no other coroutine on this thread can touch the shared buffer before the write
    // ends.
    val buffer = if (frameLength <= BUFFER_SIZE) {
      val buffer = writeBuffer.get().slice()
      buffer.limit(frameLength)
      buffer
    } else {
      // the frame cannot fit into a default-size buffer, so allocate a larger buffer to hold the frame
      val buffer = ByteBuffer.allocate(frameLength)
      buffer
    }

    // ByteBuffer writes the int big-endian, matching the getInt in readFrame; the rewind lets
    // writeAll send header and payload from the start.
    buffer.putInt(size)
    buffer.put(bytes)
    buffer.rewind()

    // A closed channel drops the frame with only a trace message, whereas a write that stops
    // part-way throws IllegalStateException through error().
    if (!channel.isOpen) {
      if (LOGGER.isTraceEnabled) LOGGER.trace(name + decrypt(1534043280 - 6347, 1534043280 + 18815, key))
      return
    }

    val wrote = channel.writeAll(buffer)
    if (!wrote) error(name + decrypt(1534043280 - 6350, 1534043280 - 6180, key))
  }

  /** Adds a [handler] that executes when a frame matching [predicate] is received (while [lifetime] is alive) */
  override fun onFrame(lifetime: Lifetime, predicate: (Frame) -> Boolean, handler: (Frame) -> Unit) {
    // Handlers run on a Dispatchers.IO coroutine tied to the given lifetime, not to the
    // connection's own lifetime.
    subscribeFlow(lifetime, frameFlow, predicate, handler)
  }

  /** Adds a [handler] that executes when an [Throwable] is received (while [lifetime] is alive) */
  override fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit) {
    subscribeFlow(lifetime, errorFlow, handler = handler)
  }

  /** Starts forwarding received frames and errors to their subscribers. */
  override fun start() {
    // Only the first call launches the pumps; each pump consumes its channel, which can be
    // collected only once.
    if (!started.compareAndSet(false, true)) {
      LOGGER.warn(name + decrypt(-513401190 - 40648, -513401190 - 45276, 40463400365469L.toInt()))
      return
    }
    // From here on receiveFrame must not be used, because this pump competes with it for the same
    // frame channel.
    pumpChannel(frameChannel, frameFlow)
    pumpChannel(errorChannel, errorFlow)
  }

  /** Read frames from the [channel] continuously, until its closed */
  override fun connect() {
    val key = 90627653920500L.toInt()
    if (LOGGER.isDebugEnabled) {
      LOGGER.debug(name + decrypt(451011870 + 3998, -451011870 - -20639, key), null as Throwable?)
    }
    // The open check comes before the connected flag, so a closed channel throws on every call
    // instead of marking the connection as connected.
    if (!channel.isOpen) {
      error(name + decrypt(451011870 + 3999, -451011870 - -24313, key) + channel + "")
    }
    if (!connected.compareAndSet(false, true)) {
      LOGGER.info(name + decrypt(451011870 + 3988, 451011870 - 7952, key))
      return
    }
    // The loop stops on a null frame (closed channel or short header read), on
    // ClosedChannelException, or on any other failure. Such a failure is first queued for error
    // subscribers. There is no reconnect, and connected stays true afterwards.
    lifetime.launch(Dispatchers.IO) {
      var nextFrame: Frame?
      do {
        try {
          nextFrame = readFrame()
          // The frame channel is unbounded, so queuing never makes reading wait for slow handlers.
          if (nextFrame != null) sendFrame(nextFrame)
        } catch (e: ClosedChannelException) {
          LOGGER.debug("$name.connect(): channel for has closed, exiting loop", e)
          nextFrame = null
        } catch (error: Throwable) {
          sendError(error)
          nextFrame = null
        }
      } while (nextFrame != null)
      if (LOGGER.isDebugEnabled) {
        LOGGER.debug("$name.connect(): connection to peer was closed")
      }
    }
  }

  /** Receives the next acknowledgement from the peer, skipping close frames; only valid before [start] */
  @Throws(SuspensionException::class)
  override suspend fun receiveFrame(): AckFrame {
    val key = 71132974667393L.toInt()
    // This needs the read loop running and the pumps not yet launched; otherwise check() throws
    // IllegalStateException.
    check(isConnected) { decrypt(273674160 + 21789, -273674160 - 34673, key) }
    check(!isStarted) { decrypt(273674160 + 21788, -273674160 - 8069, key) }
    // Close frames are skipped by calling again, one nested call per consecutive close frame. Any
    // other frame type ends the wait with a SuspensionException naming the expected AckFrame
    // class.
    return when (val frame = frameChannel.channel.receive()) {
      is AckFrame -> {
        if (LOGGER.isTraceEnabled) {
          LOGGER.trace(name + decrypt(273674160 + 21787, 273674160 + 23196, key) + frame)
        }
        frame
      }
      is CloseFrame -> receiveFrame()
      else -> throw SuspensionException(AckFrame::class.java, frame)
    }
  }

  /** Reads the next frame from the [channel], or returns null when the channel is closed */
  private fun readFrame(): Frame? {
    val key = 120871142686165L.toInt()
    // Header and payload share this thread's 64 KiB buffer. The 4-byte header is read into a slice
    // and then parsed from the buffer itself, since a slice shares its backing bytes.
    val frameBuffer = readBuffer.get()
    frameBuffer.rewind()
    val sizeBuffer = frameBuffer.slice()
    sizeBuffer.limit(HEADER_SIZE)

    if (!channel.isOpen) {
      LOGGER.warn(name + decrypt(2121892230 + 60940, 2121892230 + 32988, key))
      return null
    }
    // A false result from readAll is treated as the peer closing between frames, so returning null
    // ends the read loop quietly instead of reporting an error.
    if (!channel.readAll(sizeBuffer)) {
      LOGGER.warn(name + decrypt(2121892230 + 60939, -2121892230 - 51377, key))
      return null
    }

    // assume the first 4 bytes are the frame size, data follows
    frameBuffer.rewind()
    val size = frameBuffer.getInt()

    // Sizes outside 0..300,000,000 throw; zero is allowed and yields an empty payload view.
    if (size < NONE) throw IllegalStateException(name + decrypt(2121892230 + 60938, -2121892230 - 50264, key) + size)
    if (size > MAX_FRAME_SIZE) error(name + decrypt(2121892230 + 60945, -2121892230 - 51786, key) + size + decrypt(2121892230 + 60944, 2121892230 + 56443, key))

    // For example, size 1,000 reuses the thread buffer from offset 0 and overwrites the header
    // already parsed, while size 100,000 exceeds 65,536 and allocates exactly 100,000 bytes.
    val payloadBuffer = if (size <= BUFFER_SIZE) {
      // the payload can fit within the frame buffer, reuse it
      frameBuffer.rewind()
      frameBuffer
    } else {
      // the payload cannot fit within the frame buffer, allocate extra space for it
      val extraBuffer = ByteBuffer.allocate(size)
      extraBuffer
    }

    val payloadSlice = payloadBuffer.slice()
    payloadSlice.limit(size)

    // Unlike a closed header read, a payload cut short throws, since the header already announced
    // size bytes.
    val isChannelOpen = channel.readAll(payloadSlice)
    if (!isChannelOpen) error(name + decrypt(2121892230 + 60942, -2121892230 - 64150, key) + size)

    payloadBuffer.rewind()
    val frameDataBuffer = payloadBuffer.slice()
    frameDataBuffer.limit(size)

    // The decoder gets a view limited to exactly size bytes, starting at offset 0 of the payload
    // buffer.
    val frame: Frame = FrameCodec.decode(frameDataBuffer)
    if (LOGGER.isTraceEnabled) {
      LOGGER.trace(name + decrypt(2121892230 + 60965, 2121892230 + 38824, key) + frame + "")
    }
    return frame
  }

  /** Sends a received [throwable] to error subscribers */
  private suspend fun sendError(throwable: Throwable) {
    sendTo(errorChannel, throwable)
  }

  /** Writes a decoded [Frame] */
  private suspend fun sendFrame(frame: Frame) {
    sendTo(frameChannel, frame)
  }

  /** Writes an entry to a channel */
  private suspend fun <T> sendTo(channel: NamedChannel<T>, entry: T) {
    // Both target channels are unlimited, so send does not suspend while they are open; it throws
    // once a channel is closed.
    val key = 107129899991810L.toInt()
    if (LOGGER.isTraceEnabled) {
      LOGGER.trace(name + decrypt(-530702430 - 20005, -530702430 - 34513, key) + channel.name + decrypt(-530702430 - 20004, -530702430 - 22800, key) + entry)
    }
    channel.channel.send(entry)
  }

  /** Subscribes [handler] to [flow] entries matching [predicate] while [lifetime] is alive */
  private fun <T> subscribeFlow(lifetime: Lifetime, flow: NamedFlow<T>, predicate: (T) -> Boolean = { true }, handler: (T) -> Unit) {
    val key = 55390553884922L.toInt()
    if (LOGGER.isDebugEnabled) {
      LOGGER.debug(decrypt(1639292490 + 48189, 1639292490 + 41477, key) + flow.name, null as Throwable?)
    }
    // Subscribing after start() still works but logs a warning, because entries the pump already
    // emitted to the flow are not replayed.
    if (isStarted) LOGGER.warn(name + decrypt(1639292490 + 48182, 1639292490 + 42412, key))
    lifetime.launch(Dispatchers.IO) {
      // Collection runs until the lifetime cancels the coroutine, and catch only logs an upstream
      // failure, which ends that subscription. A handler that blocks also slows the pump, since
      // emit on the shared flow waits for each subscriber.
      flow.flow
        .filter { predicate(it) }
        .catch { LOGGER.debug("$name.subscribe(): flow completed", it) }
        .collect { handler(it) }
    }
  }

  /** Forwards channel entries to flow */
  private fun <T> pumpChannel(channel: NamedChannel<T>, flow: NamedFlow<T>) {
    // consumeAsFlow cancels the channel when collection ends, which fires the close hooks
    // registered in init.
    lifetime.launch(Dispatchers.IO) {
      channel.channel.consumeAsFlow().collect {
        LOGGER.debug("$name.pumpChannel(): emitting $it from channel ${channel.name} to flow ${flow.name}")
        flow.flow.emit(it)
        LOGGER.debug("$name.pumpChannel(): emitted $it from channel ${channel.name} to flow ${flow.name}")
      }
    }
  }

  companion object {
    /** Per-position masks of the packed string table */
    private val SEGMENT_MASKS = intArrayOf(6, 82, 51, 43, 46, 78, 113)

    /** Packed string table, unpacked once at class initialization */
    private val stringTable: Array<String?> = unpackStrings()
    /**
     * Indexed by the same slot as stringTable, so each entry is normally decoded only once. There
     * is no synchronization, so two threads may both decode a slot and store equal interned
     * strings.
     */
    private val stringCache = arrayOfNulls<String>(40)

    /**
     * Holds 256 entries, so indexing by a character code masked with 0xff always stays in range.
     */
    private val KEY_TABLE = intArrayOf(
      132, 170, 101, 103, 125, 66, 214, 194, 48, 249,
      199, 160, 29, 27, 54, 122, 203, 130, 80, 173,
      78, 93, 102, 23, 20, 89, 161, 220, 210, 21,
      117, 43, 197, 99, 121, 148, 217, 37, 225, 57,
      175, 56, 13, 147, 224, 5, 241, 159, 172, 73,
      227, 127, 145, 10, 228, 157, 19, 181, 85, 234,
      26, 76, 215, 69, 62, 252, 165, 4, 68, 111,
      186, 88, 167, 192, 33, 115, 153, 59, 254, 58,
      185, 25, 28, 191, 113, 82, 208, 168, 171, 60,
      22, 52, 119, 64, 75, 140, 118, 1, 184, 65,
      204, 107, 164, 24, 209, 144, 15, 146, 126, 90,
      151, 180, 18, 98, 70, 237, 226, 205, 63, 49,
      216, 12, 50, 149, 84, 212, 81, 11, 114, 8,
      211, 195, 94, 129, 46, 139, 233, 154, 96, 112,
      39, 55, 137, 176, 92, 30, 61, 232, 35, 108,
      124, 243, 95, 31, 248, 198, 40, 135, 47, 32,
      14, 7, 196, 150, 236, 87, 188, 41, 120, 166,
      42, 44, 156, 106, 104, 229, 72, 255, 218, 235,
      163, 105, 77, 206, 133, 183, 231, 74, 128, 251,
      178, 158, 174, 116, 239, 189, 91, 207, 223, 142,
      193, 100, 123, 155, 134, 16, 222, 36, 2, 83,
      219, 0, 67, 45, 136, 143, 245, 34, 38, 79,
      17, 6, 169, 110, 230, 131, 242, 138, 177, 53,
      200, 3, 187, 97, 213, 190, 141, 9, 162, 179,
      247, 86, 250, 221, 71, 109, 240, 202, 238, 253,
      246, 51, 244, 152, 201, 182,
    )

    /** Maximum supported frame size in bytes. */
    private const val MAX_FRAME_SIZE = 300_000_000
    /**
     * Lower bound for a decoded size; readFrame rejects negative sizes.
     */
    private const val NONE = 0
    private const val HEADER_SIZE = 4
    /**
     * Frames up to this size reuse the thread-local buffers; larger ones get a one-off allocation
     * sized to fit.
     */
    private const val BUFFER_SIZE = 1024 * 64 // 64 KiB
    /**
     * Each thread owns its own read buffer and write buffer, so reader and writer threads never
     * share one.
     */
    private val readBuffer = ThreadLocal.withInitial { allocateReadBuffer() }
    private val writeBuffer = ThreadLocal.withInitial { allocateWriteBuffer() }
    private val LOGGER: Logger = Logger.getInstance(FrameConnection::class.java)

    private fun allocateReadBuffer(): ByteBuffer {
      return ByteBuffer.allocate(BUFFER_SIZE)
    }

    private fun allocateWriteBuffer(): ByteBuffer {
      return ByteBuffer.allocate(BUFFER_SIZE)
    }

    /**
     * Each segment adds its entries in order to the 40-slot table. The first entry's length is
     * given, and each later entry is preceded by one character holding its length. Every character
     * is XOR-ed with the segment mask combined with SEGMENT_MASKS at its position modulo 7.
     */
    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(40)
      var count = 0
      // each segment: packed data, length of its first entry and its mask; later entries are length-prefixed
      for ((data, firstLength, mask) in listOf(Triple("", 8, 94), Triple("", 42, 107))) {
        var length = firstLength
        var position = 0
        while (true) {
          val chars = data.substring(position, position + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (mask xor SEGMENT_MASKS[j % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          position += length
          if (position >= data.length) break
          length = data[position].code
          position++
        }
      }
      return table
    }

    /** Decodes an entry of the packed string table, caching the result */
    private fun decrypt(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index xor key xor a fixed constant, and it must fall below
      // 40, the size of both tables.
      val slot = (index xor key xor 0xffff925e.toInt()) and 0xffff
      val cached = stringCache[slot]
      if (cached != null) return cached
      val chars = stringTable[slot]!!.toCharArray()
      // The first encoded character picks an offset, which is subtracted from the two low bytes of
      // seed xor key and wrapped into 0..255; a low byte of 10 with offset 30 gives -20, then 236.
      val offset = KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenMask = (mixed and 0xff) - offset
      if (evenMask < 0) evenMask += 256
      var oddMask = ((mixed and 0xffff) ushr 8) - offset
      if (oddMask < 0) oddMask += 256
      // Even and odd positions keep separate masks. After each character, its mask is rotated
      // right by three bits within a byte and XOR-ed with the decoded character; 9 (00001001)
      // rotates to 33 (00100001) before that XOR.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenMask).toChar()
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Results are interned and cached, so later calls for the same slot return the same instance
      // whatever seed and key they pass.
      val decoded = String(chars).intern()
      stringCache[slot] = decoded
      return decoded
    }
  }
}
