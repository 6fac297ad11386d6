/*
 * Runs a local SSH agent endpoint, a Unix domain socket or a Windows named pipe depending on the
 * OS, and answers agent requests by relaying them over an SshAgentConnection. start() launches one
 * daemon thread. That thread opens the IPC, completes agentStarted and then serves clients one at
 * a time. Each client's stream is split into length-prefixed frames, and processIncomingMessage
 * parses each frame and answers it with its own length-prefixed reply. The loop stops when the
 * lifetime ends, the IPC is no longer open or a ClosedChannelException arrives, and the thread
 * then closes and cleans up the IPC.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread
import kotlin.io.use
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly

/**
 * One instance serves one IPC key. When ipcKeyToReuse is null, a fresh key is always generated.
 */
class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?
) {
  companion object {
    // Packed string table: two segments of length-prefixed chunks, each chunk XOR-masked per position.
    private val encodedStrings: Array<String?> = run {
      val chunkKeys = intArrayOf(25, 52, 35, 11, 52, 27, 2)
      val strings = arrayOfNulls<String>(34)
      var count = 0
      for ((packed, firstLength, key) in listOf(Triple("", 8, 5), Triple("", 16, 91))) {
        var length = firstLength
        var start = -1
        // Each chunk after the first is preceded by one char holding its length. start++ skips
        // that char, the chunk is read, start moves past it, and the char found there gives the
        // next length. The segment ends once start reaches its end.
        while (true) {
          start++
          val chars = packed.substring(start, start + length).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (key xor chunkKeys[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += length
          if (start >= packed.length) break
          length = packed[start].code
        }
      }
      strings
    }

    private val decodedStrings = arrayOfNulls<String>(34)

    private val stringShifts = intArrayOf(
      208, 229, 198, 106, 210, 9, 18, 253, 215, 31, 184, 185, 227, 160, 10, 52,
      135, 56, 236, 204, 127, 130, 240, 189, 22, 68, 252, 65, 138, 190, 245, 83,
      246, 46, 193, 30, 95, 2, 16, 86, 49, 71, 14, 254, 12, 115, 141, 119,
      116, 7, 41, 59, 45, 11, 147, 212, 67, 55, 154, 170, 26, 235, 151, 179,
      232, 206, 248, 161, 51, 5, 199, 88, 21, 82, 168, 214, 4, 75, 255, 125,
      155, 174, 237, 202, 109, 226, 69, 90, 114, 241, 120, 81, 110, 213, 60, 205,
      172, 57, 63, 35, 219, 6, 64, 216, 196, 156, 104, 84, 17, 28, 217, 47,
      54, 231, 244, 107, 43, 145, 230, 133, 144, 137, 108, 195, 20, 197, 159, 221,
      182, 228, 42, 32, 166, 220, 126, 239, 173, 53, 101, 87, 102, 223, 124, 148,
      181, 34, 1, 203, 140, 167, 188, 242, 36, 94, 225, 136, 29, 153, 224, 177,
      238, 72, 74, 79, 80, 33, 66, 164, 250, 0, 98, 187, 169, 93, 73, 44,
      19, 249, 165, 89, 139, 78, 38, 162, 58, 121, 200, 39, 24, 76, 85, 77,
      96, 134, 207, 113, 209, 243, 233, 180, 222, 3, 186, 92, 191, 123, 192, 171,
      176, 131, 132, 211, 152, 99, 143, 37, 158, 146, 105, 50, 111, 100, 23, 128,
      142, 8, 183, 150, 201, 112, 234, 117, 70, 129, 251, 15, 48, 122, 40, 149,
      61, 103, 218, 97, 175, 157, 62, 118, 13, 163, 27, 25, 178, 194, 247, 91
    )

    /**
     * Chosen once when the companion is initialised. On an OS that is neither Unix nor Windows,
     * the error is thrown during class initialisation, so the class cannot be used there at all.
     */
    val ipcFactory: SshAgentIpcFactory = when {
      SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
      SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
      else -> {
        error(decodeString(-911012615, -911004770, 41692158547867L.toInt()))
      }
    }

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)

    // Looks up an entry of the packed string table and unmasks it on first use.
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The low 16 bits of id xor key xor a fixed mask select the table slot. Later calls for the
      // same slot return the string cached in decodedStrings.
      val index = (id xor key xor 0xffffdb43.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = stringShifts[chars[0].code and 0xff]
      val mixed = seed xor key
      // Two byte keys alternate over even and odd positions. Both start from seed xor key minus a
      // shift looked up in stringShifts by the first char's low byte, and adding 256 wraps them
      // back into 0..255.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // After each char, its key is rotated right by three bits within a byte and mixed with the
      // char just unmasked. So every char depends on the earlier chars of the same parity.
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
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * Registered at construction, so ending the lifetime closes the IPC even if start() was never
   * called. Any failure from close() is logged instead of being thrown into the lifetime's
   * termination.
   */
  init {
    lifetime.onTermination {
      runCatching {
        close()
      }.getOrLogException(logger)
    }
  }

  /**
   * Created unstarted and as a daemon, so it does not keep the JVM alive. Any exception escaping
   * startForwarding is logged here and ends the thread.
   */
  private val forwardingThread: Thread = thread(start = false, isDaemon = true,
                                                name = decodeString(-1526045378, 1526057598, 118843271134847L.toInt())) {
    try {
      startForwarding()
    }
    catch (t: Throwable) {
      logger.error(decodeString(-866115078, -866092067, 96994112567974L.toInt()), t)
    }
  }

  /**
   * A requested key is reused only when no IPC already exists under it; otherwise a fresh key is
   * generated. The value is computed once, so agentIpc and the log lines all see the same key.
   */
  val ipcKey: String by lazy {
    if (ipcKeyToReuse != null && !ipcFactory.exists(ipcKeyToReuse)) {
      return@lazy ipcKeyToReuse
    }
    else {
      return@lazy ipcFactory.generateKey()
    }
  }

  /**
   * Created on first use from ipcKey, so the key is fixed before the IPC exists.
   */
  private val agentIpc: SshAgentIpc by lazy { ipcFactory.create(ipcKey) }

  @TestOnly
  fun getSshAgentIpc(): SshAgentIpc = agentIpc

  /**
   * Links the forwarding thread and start(). It completes once the IPC is open, or exceptionally
   * if a failure happens before that, so start() returns or throws accordingly.
   */
  private val agentStarted = CompletableDeferred<Unit>()

  private fun startForwarding() {
    val stringKey = 128150720769164L.toInt()
    // The cleanup logs different messages depending on whether the listening loop ended without an exception
    var finishedNormally = false
    try {
      // open() must succeed before agentStarted completes. If it throws, the catch blocks below
      // fail agentStarted instead.
      agentIpc.open()
      agentStarted.complete(Unit)
      logger.info(decodeString(-1781549108, -1781545216, stringKey))
      // Clients are served one after another on this thread. A second client waits until use
      // closes the current client's streams.
      while (lifetime.isAlive && agentIpc.isOpen()) {
        try {
          agentIpc.accept().use {
            logger.info(decodeString(-1781549109, -1781541409, stringKey))
            try {
              processAcceptedIPC(it)
            } catch (ex: ClosedChannelException) {
              throw ex
            } catch (t: Throwable) {
              logger.error(decodeString(-1781549110, 1781550774, stringKey), t)
            }
          }
        }
        catch(ex: ClosedChannelException) {
          logger.info(decodeString(-1781549111, -1781536536, stringKey) + agentIpc.key +
                      decodeString(-1781549112, -1781537599, stringKey) + ex.message)
          // A closed channel ends listening for good and still counts as a normal finish.
          break
        }
      }
      finishedNormally = true
    }
    catch (ioEx: IOException) {
      logger.error(decodeString(-1781549116, -1781536619, stringKey), ioEx)
      agentStarted.completeExceptionally(ioEx)
    }
    catch (ex: Throwable) {
      logger.error(decodeString(-1781549120, 1781549739, stringKey), ex)
      agentStarted.completeExceptionally(ex)
    }
    finally {
      // Runs on every exit path. Close and cleanup failures are caught separately, so a failing
      // close does not skip cleanup.
      try {
        agentIpc.close()
      }
      catch(e: IOException) {
        logger.error(if (finishedNormally) decodeString(-1781549113, -1781561759, stringKey)
                     else decodeString(-1781549117, -1781549117, stringKey), e)
      }

      logger.trace((if (finishedNormally) decodeString(-1781549114, 1781533559, stringKey)
                    else decodeString(-1781549118, -1781532530, stringKey)) + agentIpc.key)
      try {
        agentIpc.cleanup()
      }
      catch(t: Throwable) {
        logger.warn((if (finishedNormally) decodeString(-1781549115, 1781542691, stringKey)
                     else decodeString(-1781549119, 1781535176, stringKey)) + t.message)
      }
    }
  }

  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val stringKey = 52928306579438L.toInt()
    DataInputStream(streams.inputStream).use { incomingMessageStream ->
      DataOutputStream(streams.outputStream).use { dataOutputStream ->
        while (true) {
          try {
            // Frames follow the SSH agent protocol: a big-endian 4-byte length read by readInt,
            // then that many bytes of body.
            val messageLength = incomingMessageStream.readInt()
            if (logger.isTraceEnabled) {
              logger.trace(decodeString(-1424597827, 1424617728, stringKey) + messageLength)
            }

            // readNBytes returns fewer bytes if the input ends early. Parsing that short buffer
            // may then raise EOFException, which ends this client like a normal end of input.
            val buffer = incomingMessageStream.readNBytes(messageLength)
            // Parsing from a copy of exactly one frame keeps a malformed message from reading into
            // the next frame.
            DataInputStream(ByteArrayInputStream(buffer)).use { incomingMessageStream ->
              processIncomingMessage(incomingMessageStream, dataOutputStream)
            }
          }
          catch (ex: EOFException) {
            logger.info(decodeString(-1424597828, 1424596963, stringKey))
            break
          }
          catch (ex: ClosedChannelException) {
            logger.info(decodeString(-1424597825, 1424617719, stringKey))
            throw ex
          }
          catch (t: Throwable) {
            // Any other failure, such as a sign call that throws, ends this client without a reply
            // to the pending frame. The accept loop then continues.
            logger.error(decodeString(-1424597826, -1424611326, stringKey), t)
            break
          }
        }
      }
    }
  }

  /**
   * Reads the type byte and body of one frame and builds the whole reply in a memory buffer. Only
   * then does it write the reply with its length prefix, so the length is known before any byte is
   * sent.
   */
  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    val stringKey = 74153145194886L.toInt()
    val queryType = incomingMessageStream.readByte()
    val responseBuffer = ByteArrayOutputStream()
    val responseStream = DataOutputStream(responseBuffer)
    when (queryType) {
      SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838573, 534811000, stringKey))
        }

        // A failing identities call is logged and answered as an empty key list rather than as an
        // error.
        val dtoKeys = runCatching {
          sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(agentIpc.getRequesterProcessInfo()))
        }
          .onFailure {
            logger.warn(decodeString(-534838574, 534824837, stringKey), it)
          }
          .getOrDefault(emptyList()) // fallback if exception was thrown

        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838563, 534832772, stringKey))
        }

        // Reply layout is the type byte, the key count, then for each key its blob and comment,
        // each as a 4-byte length plus bytes. For example, one 51-byte blob with a 5-byte comment
        // gives 1 + 4 + (4 + 51) + (4 + 5) = 69 body bytes, sent after the prefix 69.
        responseStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
        responseStream.writeInt(dtoKeys.size)
        for (dtoKey in dtoKeys) {
          val (publicBlob, comment) = dtoKey
          responseStream.writeInt(publicBlob.size)
          responseStream.write(publicBlob)
          responseStream.writeInt(comment.size)
          responseStream.write(comment)
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838564, -534807947, stringKey))
        }

        // The request body holds the key blob and the data, each as a 4-byte length plus bytes,
        // then a 4-byte flags word that is passed on unsigned.
        val keyBlobLength = incomingMessageStream.readInt()
        val keyBlob = incomingMessageStream.readNBytes(keyBlobLength)
        val data = incomingMessageStream.readNBytes(incomingMessageStream.readInt())
        val flags = incomingMessageStream.readInt()
        // Unlike the identities call, sign is not wrapped here, so an exception propagates to
        // processAcceptedIPC.
        val signResponse = sshRemoteAgentProxy
          .sign(SignRequestArg(
            keyBlob,
            data,
            flags.toUInt(),
            agentIpc.getRequesterProcessInfo(),
            null))

        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838561, 534814089, stringKey))
        }

        when (signResponse) {
          is SuccessSignRequestResult -> {
            if(logger.isTraceEnabled) {
              logger.trace(decodeString(-534838562, 534836409, stringKey))
            }
            responseStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
            responseStream.writeInt(signResponse.signature.size)
            responseStream.write(signResponse.signature)
          }
          is FailureSignRequestResult -> {
            if(logger.isTraceEnabled) {
              logger.trace(decodeString(-534838567, 534832007, stringKey))
            }
            responseStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
          }
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838575, -534837645, stringKey))
        }

        // The name is read with readUTF, which expects a 2-byte length and modified UTF-8. The
        // name is only logged.
        val extensionName = incomingMessageStream.readUTF()
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838576, 534820750, stringKey) + extensionName)
        }
        // Not currently supporting any extensions
        responseStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
      }
      else -> {
        // Unknown types write nothing into the buffer, so the client receives a reply of length 0.
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-534838568, -534823463, stringKey) + queryType)
        }
      }
    }
    val responseBytes = responseBuffer.toByteArray()
    // Output format: INT Length | response
    dataOutputStream.writeInt(responseBytes.size)
    dataOutputStream.write(responseBytes)
  }

  /**
   * Suspends until the forwarding thread has opened the IPC, and rethrows the error if opening
   * failed. A second call while the thread runs fails the require. Once the thread has ended,
   * Thread.start throws, because a thread cannot be restarted.
   */
  suspend fun start() {
    require(!forwardingThread.isAlive) { decodeString(-506375867, -506383706, 26023713212952L.toInt()) }

    forwardingThread.start()

    agentStarted.await()
  }

  /**
   * Blocks the caller for up to timeoutMs waiting for the thread to end, and a value of 0 waits
   * without limit. It returns silently on timeout, so check isAlive afterwards.
   */
  fun waitFor(timeoutMs: Long) {
    forwardingThread.join(timeoutMs)
  }

  val isAlive: Boolean
    get() = forwardingThread.isAlive

  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }
}
