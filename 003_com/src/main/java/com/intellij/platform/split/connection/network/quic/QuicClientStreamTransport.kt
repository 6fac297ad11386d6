/*
 * Runs a QUIC client connection to one peer over a shared datagram socket, exposing plain byte
 * queues to the rest of the transport layer. Socket callbacks queue datagrams from the peer and
 * signal wakeupQueue. A dedicated daemon thread owns the native connection: it feeds datagrams to
 * quiche, advances timers, moves the connection state from connecting to connected, closed or
 * failed, copies stream data into receivedQueue, writes toSendQueue to a stream and flushes
 * packets to the socket. Ending the lifetime joins that thread and marks the state closed.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.state.ConnectingState
import com.intellij.platform.split.connection.property.FailedState
import com.intellij.platform.split.connection.property.SynchronizedProperty
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Arrays
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

private val logger = Logger.getInstance(QuicClientStreamTransport::class.java)

class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration
) : QuicStreamTransport() {

  override val name: String = decryptString(-950519640 - -(-4479).toChar().code, 950388570 + (-989).toChar().code, 10592339807883L.toInt()) + peer + ""
  private val myConnectionState = SynchronizedProperty()
  // Filled by the socket callback thread and drained only by the transport thread, so quiche is
  // only touched from one thread.
  private val socketReceivedDatagrams: LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>> = LinkedBlockingQueue()
  // Gets one copied array per successful stream read, so chunk boundaries follow quiche reads, not
  // the peer's writes.
  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Consumed from the head; partially written or refused data is pushed back to the head, so byte
  // order is kept.
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Only the presence of an element matters; the transport thread blocks on it with the quiche
  // timer as the limit, and every producer adds one to cut that wait short.
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  // Throws at construction if the socket has no local address yet; both addresses are converted
  // once and reused for every receive call.
  private val localSockAddress: SockAddrI = localSocket.localAddress!!.quicheSockAddr
  private val peerSockAddr: SockAddrI = peer.quicheSockAddr

  init {
    // Logs a message on each change of the connection state, built from the previous and the new
    // value.
    myConnectionState.adviseWithPrev(lifetime) { prev, new -> logger.info(assignIfDifferent(prev.asNullable, new)) }

    // Datagrams from the configured peer are queued together with the peer address and wake the
    // loop at once instead of waiting for the next timer.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { incomingData: ByteArray ->
      val stringKey = 102181035517469L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(name + decryptString(531357780 + (-4296).toChar().code, -531488850 - -(-3572).toChar().code, stringKey) +
                     peer.printToString() +
                     decryptString(531357780 + (-4295).toChar().code, 531488850 - (-2353).toChar().code, stringKey) +
                     incomingData.size)
      }
      socketReceivedDatagrams.add(peer to incomingData)
      wakeupQueue.add(true)
    }

    // Datagrams from any other address are only traced and then dropped; they never reach quiche.
    localSocket.adviseOnRemainingPackets(lifetime) { notSpecifiedAddress: InetSocketAddress, incomingData: ByteArray ->
      val stringKey = 85879842929385L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(name + decryptString(-1971817080 - 25108, 1971817080 + 16371, stringKey) +
                     notSpecifiedAddress.printToString() +
                     decryptString(-1971817080 - 25103, -1971817080 - 16401, stringKey) +
                     incomingData.size)
      }
    }

    // Pre-loads one wakeup so the first loop pass runs without waiting, which lets the send
    // section emit the client's first handshake packets right away.
    wakeupQueue.add(true)
  }

  // Initialized between the two init blocks, so the native connection exists before the transport
  // thread below starts using it.
  private val connection: PointerByReference = quicConnection()

  init {
    val stringKey = 10592339807883L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(name + decryptString(-950519640 - -(-4478).toChar().code, -950388570 + -(-13701).toChar().code, stringKey))
    }
    // Daemon thread at priority 10 running the whole connection loop; its name includes the peer
    // address.
    val transportThread = thread(
      isDaemon = true,
      name = decryptString(-950519640 - -(-4477).toChar().code, 950519640 - (-185).toChar().code, stringKey) + peer,
      priority = 10
    ) {
      quicThread()
    }
    // The thread is joined through ThreadUtil before ClosedState is tried, so by then the loop has
    // exited and its finally block has freed the connection.
    lifetime.onTermination {
      val terminationKey = 128411011436412L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(name + decryptString(-79166280 + -(-8744).toChar().code, -79166280 + -(-11452).toChar().code, terminationKey))
      }
      ThreadUtil.gracefullyJoinThread(transportThread)
      myConnectionState.trySet(ClosedState)
    }
  }

  override val connected: SynchronizedProperty
    get() = myConnectionState

  // Builds the client side of the connection; quiche_connect only creates it, and packets go out
  // later when the loop calls quiche_conn_send.
  private fun quicConnection(): PointerByReference {
    val stringKey = 14807015777415L.toInt()
    // Fresh random 16-byte source connection ID for every transport instance.
    val scid = Random.nextBytes(16)
    val config = QuicheConfig().apply {
      setCommonSensibleOptions(idleTimeout)
      setSupportedProtocols(
        arrayOf(decryptString(2031453930 + 1598, 2031453930 + 22808, stringKey),
                decryptString(2031453930 + 1599, -2031453930 - 10242, stringKey))
      )
    }

    // The config sets the idle timeout and two supported application protocols; its pointer is
    // passed in and the returned handle is used only by the transport thread.
    val connection = Quiche.library.quiche_connect(
      hostName, scid, NativeSize(scid.size.toLong()),
      localSockAddress.quicheSockAddr, this.localSockAddress.nativeSize,
      peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize,
      config.pointer
    )
    return connection
  }

  // Body of the transport thread. Each pass waits, ingests datagrams, fires timers, updates state,
  // reads streams, writes pending data and flushes packets, in that order, so anything produced by
  // reads, writes or timers goes out in the same pass.
  private fun quicThread() {
    val stringKey = 92135435310069L.toInt()
    // 512 bytes of native memory backing the send-info struct, reused for every quiche_conn_send
    // call and zeroed in the finally block.
    val mem = Memory(512L)
    var finishedNormally = false
    try {
      try {
        // One 64 KiB buffer serves both for stream reads and for outgoing packets; the two uses
        // never overlap because the steps run one after another.
        val sharedBuffer = ByteBuffer.allocate(65536)
        // Receives the fin flag from quiche_conn_stream_recv; a nonzero byte means the stream
        // ended.
        val singleByte: ByteBuffer = ByteBuffer.allocate(1)
        logger.info(name + decryptString(203158500 - 31115, 203158500 - (-29209).toChar().code, stringKey))
        loop@ while (SynchronizedProperty.isActive(myConnectionState)) {
          if (logger.isTraceEnabled) {
            logger.trace(name + decryptString(203158500 - 31110, 203158500 - 30174, stringKey) +
                         Quiche.library.quiche_conn_timeout_as_millis(connection) +
                         decryptString(203158500 - 31109, 203158500 - (-14543).toChar().code, stringKey))
          }
          // A negative value is replaced by one second, so the loop still rechecks state and
          // lifetime regularly when quiche reports no usable timer.
          val timeoutNanos = Quiche.library.quiche_conn_timeout_as_nanos(connection)
          val timeout = if (timeoutNanos < 0) 1_000_000_000L else timeoutNanos
          // Returns on the first wakeup or when the timer expires; the returned value is ignored
          // because only the timing matters.
          wakeupQueue.poll(timeout, TimeUnit.NANOSECONDS)

          // Rechecked right after the wait, since lifetime or state may have changed while
          // blocked.
          if (lifetime.isNotAlive || !SynchronizedProperty.isActive(myConnectionState)) {
            logger.info(name + decryptString(203158500 - 31112, 203158500 - (-32199).toChar().code, stringKey) +
                        myConnectionState.value +
                        decryptString(203158500 - 31111, -203158500 - -30531, stringKey) +
                        lifetime.isAlive)
            break
          }

          while (true) {
            // Drains every queued datagram before any timeout or send handling, so quiche sees all
            // input first.
            val receivedAddressAndData = socketReceivedDatagrams.poll() ?: break
            val receivedData = receivedAddressAndData.second
            if (logger.isTraceEnabled) {
              logger.trace(name + decryptString(203158500 - 31138, -203158500 - -(-24425).toChar().code, stringKey) +
                           receivedAddressAndData.first.printToString() +
                           decryptString(203158500 - 31137, 203158500 - (-30861).toChar().code, stringKey) +
                           QuicheCommon.toNativeSize(receivedData.size))
            }
            // The peer address is always given as the source, which holds because only
            // peer-specific datagrams are queued.
            val recvInfo = quiche_recv_info(peerSockAddr.quicheSockAddr, peerSockAddr.size(), localSockAddress.quicheSockAddr, localSockAddress.size())
            val bytesRead = Quiche.library.quiche_conn_recv(connection, ByteBuffer.wrap(receivedData),
                                                            QuicheCommon.toNativeSize(receivedData.size), recvInfo).toLong()
            QuicheCommon.assertQuicheError(decryptString(203158500 - 31140, -203158500 - -30847, stringKey), bytesRead)
          }

          // Called on every pass, whether the wait ended by a wakeup or by the timer.
          Quiche.library.quiche_conn_on_timeout(connection)

          // Only the connecting state is promoted; once quiche reports the handshake complete the
          // state becomes ConnectedState and stream reading starts on the same pass.
          if (myConnectionState.value == ConnectingState) {
            val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
            if (logger.isTraceEnabled) {
              logger.trace(name + decryptString(203158500 - 31139, -203158500 - -32735, stringKey) + established)
            }
            if (established) {
              myConnectionState.set(ConnectedState)
            }
          }

          // A close while connected is a normal close; a close while still connecting becomes
          // FailedState with QuicTimeoutException; other states fall through without breaking.
          if (QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_closed(connection))) {
            val state = myConnectionState.value
            if (state == ConnectedState) {
              myConnectionState.set(ClosedState)
              break
            }
            if (state == ConnectingState) {
              // Breaking here skips the send section, so no further packets are written for a
              // connection quiche already reports closed.
              myConnectionState.set(FailedState(QuicTimeoutException(
                decryptString(203158500 - 31134, -203158500 - -(-29883).toChar().code, stringKey))))
              break
            }
          }

          // Stream data is read only after the state says connected; the readable iterator lists
          // the streams that have data pending.
          if (SynchronizedProperty.isConnected(myConnectionState)) {
            val readable = Quiche.library.quiche_conn_readable(connection)
            try {
              while (true) {
                val streamId = LongByReference()
                if (!QuicheCommon.toBoolean(Quiche.library.quiche_stream_iter_next(readable, streamId))) {
                  break
                }
                // Reads at most 65536 bytes per call; a stream holding more stays readable and is
                // picked up on a later pass.
                val bytesRead = Quiche.library.quiche_conn_stream_recv(connection, streamId.value, sharedBuffer,
                                                                       QuicheCommon.toNativeSize(sharedBuffer.capacity()),
                                                                       singleByte).toLong()
                QuicheCommon.assertQuicheError(decryptString(203158500 - 31133, 203158500 - (-25762).toChar().code, stringKey), bytesRead)
                if (logger.isTraceEnabled) {
                  logger.trace(name + decryptString(203158500 - 31136, 203158500 - (-10296).toChar().code, stringKey) +
                               streamId.value + " " + bytesRead +
                               decryptString(203158500 - 31135, -203158500 - -(-3763).toChar().code, stringKey))
                }
                // Copies only the first bytesRead bytes, because the shared buffer is overwritten
                // by later reads and sends.
                receivedQueue.add(Arrays.copyOf(sharedBuffer.array(), bytesRead.toInt()))
                // a set fin flag means the peer finished the stream
                if (!QuicheCommon.toBoolean(singleByte.get(0))) {
                  continue
                }
                logger.info(name + decryptString(203158500 - 31130, -203158500 - -(-28268).toChar().code, stringKey))
                // Closes at application level with error code 0 and no reason; the send section
                // later in this pass still runs, so the resulting packets are flushed.
                val closeResult = Quiche.library.quiche_conn_close(connection, QuicheCommon.toByte(true), 0L,
                                                                   Pointer.NULL, QuicheCommon.toNativeSize(0))
                if (closeResult < 0) {
                  logger.warn(decryptString(203158500 - 31129, 203158500 - (-15537).toChar().code, stringKey) +
                              QuicheCommon.getQuicheErrorName(closeResult))
                }
                // Set after the close call even if it returned an error, which is only logged.
                myConnectionState.set(ClosedState)
                break
              }
            }
            finally {
              // Freed in finally so the native iterator is released even when assertQuicheError
              // throws mid-iteration.
              Quiche.library.quiche_stream_iter_free(readable)
            }
          }

          val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
          val inEarlyData = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_in_early_data(connection))
          if (logger.isTraceEnabled) {
            logger.trace(name + decryptString(203158500 - 31132, 203158500 - (-10508).toChar().code, stringKey) + established +
                         decryptString(203158500 - 31131, -203158500 - -(-8907).toChar().code, stringKey) + inEarlyData)
          }

          // Application data may go out once the handshake is complete or while early data is
          // allowed.
          if (established || inEarlyData) {
            while (true) {
              val data = toSendQueue.poll() ?: break
              // All outgoing data goes to stream 4 with fin false, so the stream is never finished
              // from this side.
              val bytesWritten = Quiche.library.quiche_conn_stream_send(connection, 4L, data,
                                                                        QuicheCommon.toNativeSize(data.size),
                                                                        QuicheCommon.toByte(false)).toLong()
              // Done means no flow-control room now; the whole array goes back to the head and
              // writing stops until a later pass.
              if (QuicheCommon.isQuicheErrDone(bytesWritten)) {
                if (logger.isTraceEnabled) {
                  logger.trace(decryptString(203158500 - 31126, 203158500 - (-3560).toChar().code, stringKey) + data.size + "")
                }
                addToSendQueue(data)
                break
              }
              QuicheCommon.assertQuicheError(decryptString(203158500 - 31125, -203158500 - -(-6831).toChar().code, stringKey), bytesWritten)
              // quiche reporting more bytes written than were offered is treated as an I/O failure
              // that ends the loop.
              if (bytesWritten > data.size) {
                throw IOException(decryptString(203158500 - 31128, -203158500 - -(-25644).toChar().code, stringKey) + bytesWritten +
                                  decryptString(203158500 - 31127, 203158500 - (-10133).toChar().code, stringKey) + data.size + "")
              }
              // Example: 1000 bytes offered and 600 written puts the last 400 back at the head;
              // the next iteration polls those 400 and tries again.
              if (bytesWritten < data.size) {
                if (logger.isTraceEnabled) {
                  logger.trace(name + decryptString(203158500 - 31090, 203158500 - (-12142).toChar().code, stringKey) + bytesWritten +
                               decryptString(203158500 - 31089, -203158500 - -(-31219).toChar().code, stringKey) + data.size + "")
                }
                // the unsent remainder goes back to the head of the queue
                addToSendQueue(data.copyOfRange(bytesWritten.toInt(), data.size))
                // A zero-byte write stops this pass so the loop does not keep re-queuing the same
                // array; addToSendQueue has already added a wakeup, so the next wait returns at
                // once.
                if (bytesWritten == 0L) {
                  break
                }
              }
            }
          }

          // Pulls packets from quiche until it reports Done, which is the only normal way out of
          // this inner loop and starts the next outer pass.
          while (true) {
            sharedBuffer.rewind()
            if (logger.isTraceEnabled) {
              logger.trace(name + decryptString(203158500 - 31092, -203158500 - -(-3118).toChar().code, stringKey) +
                           sharedBuffer.capacity() +
                           decryptString(203158500 - 31091, 203158500 - (-7143).toChar().code, stringKey) +
                           sharedBuffer.printToString())
            }
            // The send info is refilled by quiche each call, but its destination is not read;
            // every packet goes to the configured peer.
            val sendInfo = quiche_send_info(mem)
            val bytesToSend = Quiche.library.quiche_conn_send(connection, sharedBuffer,
                                                              QuicheCommon.toNativeSize(sharedBuffer.capacity()),
                                                              sendInfo).toLong()
            if (logger.isTraceEnabled) {
              logger.trace(name + decryptString(203158500 - 31086, -203158500 - -(-12408).toChar().code, stringKey) + bytesToSend +
                           decryptString(203158500 - 31085, 203158500 - (-18463).toChar().code, stringKey))
            }
            // Done here means no more packets right now, so control goes to the next wait.
            if (QuicheCommon.isQuicheErrDone(bytesToSend)) {
              continue@loop
            }
            QuicheCommon.assertQuicheError(decryptString(203158500 - 31088, 203158500 - 32226, stringKey), bytesToSend)
            if (logger.isTraceEnabled) {
              logger.trace(name + decryptString(203158500 - 31087, 203158500 - (-11088).toChar().code, stringKey) + bytesToSend +
                           decryptString(203158500 - 31082, -203158500 - -(-25235).toChar().code, stringKey))
            }
            try {
              if (logger.isTraceEnabled) {
                logger.trace(name + decryptString(203158500 - 31081, -203158500 - -(-31593).toChar().code, stringKey) + bytesToSend +
                             decryptString(203158500 - 31084, 203158500 - (-14047).toChar().code, stringKey) +
                             localSocket.localAddress.printToString() +
                             decryptString(203158500 - 31083, -203158500 - -(-32081).toChar().code, stringKey) +
                             peer.printToString())
              }
              // Sends only the packet's length from the shared buffer; a failed send is logged and
              // that packet is dropped, leaving recovery to the protocol.
              localSocket.send(Arrays.copyOf(sharedBuffer.array(), bytesToSend.toInt()), peer)
            }
            catch (e: IOException) {
              logger.warn(name + decryptString(203158500 - 31080, 203158500 - (-10453).toChar().code, stringKey) + e.message, e)
            }
          }
        }
        // Reached only when the loop ends by break or by its condition, not through an exception.
        finishedNormally = true
      }
      catch (e: InterruptedException) {
        // An interrupt ends the loop without changing the connection state.
        logger.info(name + decryptString(203158500 - 31106, 203158500 - (-4750).toChar().code, stringKey))
      }
      catch (e: Throwable) {
        // Any other failure, including quiche error assertions and the IOException above, puts the
        // connection into FailedState with that cause.
        logger.warn(name + decryptString(203158500 - 31108, 203158500 - (-14714).toChar().code, stringKey) + e.message, e)
        myConnectionState.set(FailedState(e))
      }
    }
    finally {
      // The connection is freed only here, on the thread that used it; nothing else in this class
      // touches the handle afterwards.
      Quiche.library.quiche_conn_free(connection)
      mem.clear()
      if (finishedNormally) {
        logger.info(name + decryptString(203158500 - 31079, 203158500 - (-12453).toChar().code, stringKey))
      }
      else {
        logger.info(name + decryptString(203158500 - 31105, -203158500 - -(-27354).toChar().code, stringKey))
      }
    }
  }

  // Pushes to the head so retried data stays ahead of newer data, and wakes the loop to retry.
  private fun addToSendQueue(arr: ByteArray) {
    toSendQueue.addFirst(arr)
    wakeupQueue.add(true)
  }

  private companion object {
    private val chunkMasks = intArrayOf(12, 74, 91, 102, 39, 96, 124)

    /**
     * 256 entries, so any low byte of an entry's first character is a valid index.
     */
    private val keyOffsets = intArrayOf(
      20, 119, 76, 59, 212, 155, 181, 33, 172, 169, 82, 156, 0, 130, 42, 28,
      116, 101, 142, 177, 248, 80, 50, 147, 217, 207, 25, 46, 173, 91, 29, 13,
      154, 206, 136, 54, 21, 201, 164, 151, 150, 185, 44, 233, 234, 170, 174, 145,
      227, 60, 45, 215, 189, 106, 84, 72, 43, 249, 225, 87, 30, 78, 7, 198,
      125, 165, 135, 241, 49, 23, 179, 37, 123, 175, 39, 93, 48, 152, 53, 231,
      36, 65, 107, 235, 209, 146, 85, 161, 34, 3, 61, 19, 218, 77, 167, 243,
      197, 120, 224, 166, 103, 134, 143, 10, 252, 113, 250, 204, 100, 110, 2, 191,
      71, 203, 1, 63, 32, 108, 171, 69, 31, 111, 14, 51, 83, 202, 81, 230,
      226, 192, 228, 205, 128, 92, 62, 221, 246, 16, 223, 187, 194, 180, 121, 188,
      97, 222, 68, 138, 186, 220, 140, 129, 57, 99, 211, 79, 148, 127, 162, 132,
      199, 58, 139, 239, 245, 244, 6, 56, 168, 52, 184, 122, 232, 12, 183, 159,
      213, 22, 238, 15, 251, 242, 67, 9, 40, 141, 214, 163, 114, 115, 178, 26,
      237, 27, 210, 124, 247, 254, 47, 236, 86, 104, 255, 112, 90, 158, 96, 109,
      149, 35, 8, 88, 64, 24, 182, 153, 193, 208, 17, 131, 74, 18, 196, 144,
      240, 133, 89, 38, 195, 75, 66, 216, 157, 200, 73, 176, 41, 94, 5, 137,
      118, 70, 105, 190, 55, 4, 95, 117, 126, 98, 229, 253, 160, 219, 11, 102
    )

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(60)
      var count = 0
      // Two segments of length-prefixed chunks; the length of each segment's first chunk is implicit.
      for ((data, firstLength, mask) in listOf(Triple("", 8, 60), Triple("", 33, 115))) {
        var chunkLength = firstLength
        var position = -1
        while (true) {
          position++
          val chars = data.substring(position, position + chunkLength).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (mask xor chunkMasks[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= data.length) {
            break
          }
          chunkLength = data[position].code
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(60)
    }

    // Decrypts an entry of the string table on first use and caches the result.
    fun decryptString(id: Int, key: Int, seed: Int): String {
      // Keeps the low 16 bits of id xor seed xor a fixed mask; the result must fall within 0..59
      // or the array access throws.
      val index = (id xor seed xor 0xffffe9a7.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The entry's own first character picks the offset that adjusts both running keys.
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixed = key xor seed
        // Both starting keys are taken from key xor seed: the low byte for even positions, the
        // next byte for odd ones, each reduced by the offset and wrapped into 0..255, so -5
        // becomes 251.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Each running key is rotated right by 3 within a byte and mixed with the character
            // just produced, so every output depends on all earlier ones in its half.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached and interned, so repeated calls with the same index return the same String
        // without repeating the work.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
