/*
 * Finds the address a UDP socket is seen from by sending STUN binding requests to one or more
 * servers. For each server, maintainStunServerConnection starts a daemon thread that resends a
 * binding request every pingDelay while its lifetime is alive. addStunPacketsHandler decodes the
 * replies from that server and reports the mapped address into a CompletableFuture.
 * getStunnedAddress runs one such connection per server under a nested lifetime, returns the first
 * address reported or null, and ends every connection when it returns. Log texts come from
 * decryptString, which decodes entries of a fixed table on first use and caches them.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack

/**
 * A single shared instance, so stunStack, the string table and its cache are shared by every ping
 * thread and every caller.
 */
object StunConnector {
  // Encoded string table, built from chunked blobs; entries are decoded lazily by decryptString
  private val encryptedStrings: Array<String?> = run {
    // The table has 38 slots. Each pass cuts one chunk, and the length of the next chunk is read
    // from the char that follows it. The loop runs over two blobs, each with its own mask and
    // first chunk length, and stops after the second.
    val table = arrayOfNulls<String>(38)
    var count = 0
    var blob = ""
    var blobLength = blob.length
    var chunkLength = 8
    var position = -1
    var mask = 109
    var lastBlob = false
    while (true) {
      position++
      val chars = blob.substring(position, position + chunkLength).toCharArray()
      for (j in chars.indices) {
        val rotation = when (j % 7) {
          0 -> 99
          1 -> 36
          2 -> 46
          3 -> 19
          4 -> 19
          5 -> 58
          else -> 8
        }
        // Each char is XORed with mask XOR a value chosen by its position mod 7, so the same char
        // decodes differently at positions 0 through 6.
        chars[j] = (chars[j].code xor (mask xor rotation)).toChar()
      }
      table[count++] = String(chars).intern()
      position += chunkLength
      if (position < blobLength) {
        chunkLength = blob[position].code
        continue
      }
      if (lastBlob) break
      blob = ""
      blobLength = blob.length
      chunkLength = 9
      position = -1
      mask = 126
      lastBlob = true
    }
    table
  }
  /**
   * Cache for decryptString, indexed by the same slot as encryptedStrings; a slot stays null until
   * it is first requested.
   */
  private val decryptedStrings = arrayOfNulls<String>(38)

  private val logger = Logger.getInstance(StunConnector::class.java)
  /**
   * Used here only to encode the binding request built in each ping thread.
   */
  private val stunStack: StunStack = StunStack()

  fun maintainStunServerConnection(lifetime: Lifetime,
                                   socket: IDatagramSocketWrapper,
                                   stunTurnUrl: StunTurnUrl,
                                   pingDelay: Duration = Duration.ofSeconds(1)): CompletableFuture<InetSocketAddress> {
    // Completed by the first mapped address that the packet handler reports; later calls to
    // complete leave that value unchanged. Nothing in this method completes it with an error.
    val future = CompletableFuture<InetSocketAddress>()
    val localAddress = socket.localAddress
    // Thread name is used in logs to differentiate sockets
    val threadName = decryptString(-1063047405, -1063048646, -1063042947) + localAddress
    // Being a daemon, the thread does not keep the JVM running. All network work, including the
    // host lookup, happens inside it, so the caller returns at once.
    val thread = thread(name = threadName, isDaemon = true) {
      try {
        logger.info(decryptString(-1000248069, -1000272260, -1000275046) + stunTurnUrl)
        // A failed lookup throws into the outer catch at 126, which logs an error; the future then
        // never completes.
        val serverAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
        if (lifetime.isNotAlive) {
          // If the lifetime ended during the lookup, the thread exits before registering a handler
          // or sending anything.
          logger.debug(threadName + decryptString(-1000248068, 1000267735, -1000275046))
          return@thread
        }
        // The handler is registered before the first send, so a reply to the first request cannot
        // arrive unhandled.
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) {
          future.complete(it)
        }
        // The request is built and encoded once, and the same bytes are resent on every ping.
        val packet = TurnRequestCreator.create(decryptString(-1000248067, 1000267809, -1000275046)) {
          val bindingRequest = MessageFactory.createBindingRequest()
          bindingRequest.putAttribute(AttributeFactory.createChangeRequestAttribute())
          bindingRequest
        }.encode(stunStack)
        // Thread.interrupted() also clears the interrupt flag. The loop stops after the lifetime
        // ends, at most one pingDelay later.
        while (lifetime.isAlive && !Thread.interrupted()) {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1000248066, 1000243699, -1000275046) + stunTurnUrl.protocol.name +
                         decryptString(-1000248065, 1000274939, -1000275046) + socket.localAddress +
                         decryptString(-1000248096, -1000267861, -1000275046) + serverAddress)
          }
          try {
            // A failed send is only logged; the loop keeps going and tries again after the sleep.
            socket.send(packet!!, serverAddress)
          }
          catch (th: Throwable) {
            logger.debug(decryptString(-1000248095, -1000243443, -1000275046) + stunTurnUrl.protocol.name +
                         decryptString(-1000248094, -1000266273, -1000275046) + socket.localAddress +
                         decryptString(-1000248093, -1000258027, -1000275046) + serverAddress +
                         decryptString(-1000248092, 1000265908, -1000275046) + th.message, th)
            // Do nothing, we will try to send it again after pingDelay
          }
          // An interrupt during the sleep throws InterruptedException, which the catch at 121
          // treats as a normal stop.
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (e: InterruptedException) {
        if (logger.isTraceEnabled) {
          logger.trace(threadName + decryptString(-1000248091, 1000258389, -1000275046))
        }
      }
      catch (e: Throwable) {
        logger.error(threadName + decryptString(-1000248090, 1000275288, -1000275046) + e.message, e)
      }
    }
    // When the lifetime terminates, the thread is passed to ThreadUtil.gracefullyJoinThread.
    lifetime.onTermination { ThreadUtil.gracefullyJoinThread(thread) }
    return future
  }

  suspend fun getStunnedAddress(lifetime: Lifetime,
                                servers: List<StunTurnUrl>,
                                socket: IDatagramSocketWrapper,
                                timeout: Duration = Duration.ofSeconds(4)): InetSocketAddress? {
    // One future is shared by all servers, so whichever server answers first decides the result.
    val future = CompletableFuture<InetSocketAddress>()
    // Start timestamp comes from a reflectively resolved call
    val startTimeArgs = ReflectionHelper.invocationArguments()
    // The start time comes from a static method resolved through ReflectionHelper and invoked with
    // a null receiver.
    val startTimeMethod = ReflectionHelper.resolveMethod(-51527676337543872L, 42514837470915L)
    val startTime = try {
      startTimeMethod.invoke(null, *startTimeArgs) as Long
    }
    catch (e: InvocationTargetException) {
      // The reflective wrapper exception is unwrapped, so the caller sees the exception the target
      // method threw.
      throw e.targetException
    }
    // Every connection runs under this nested lifetime. The finally at 196 terminates it on
    // success, on timeout and on exception, which stops all ping threads and packet handlers.
    val lifetimeDef = lifetime.createNested()
    try {
      val connectionLifetime = lifetimeDef.lifetime
      val firstConnection = servers.map { url ->
        logger.debug { decryptString(-1043820113, 1043796617, -1043792189) + url }
        maintainStunServerConnection(connectionLifetime, socket, url).whenComplete { stunnedAddress, th ->
          if (logger.isTraceEnabled) logger.trace(decryptString(-925127788, -925124915, -925121305) + stunnedAddress)
          if (th != null) {
            logger.error(decryptString(-925127785, -925131181, -925121305) + url, th)
            return@whenComplete
          }
          val nowArgs = ReflectionHelper.invocationArguments()
          val nowMethod = ReflectionHelper.resolveMethod(-4220838020277887132L, 100458359932135L)
          val now = try {
            nowMethod.invoke(null, *nowArgs) as Long
          }
          catch (e: InvocationTargetException) {
            throw e.targetException
          }
          // The elapsed value is the difference between two results of the reflectively resolved
          // method and is used only in the log line.
          val elapsed = now - startTime
          logger.info(decryptString(-925127786, -925134051, -925121305) + stunnedAddress +
                      decryptString(-925127791, 925123411, -925121305) + url +
                      decryptString(-925127792, 925108878, -925121305) + elapsed +
                      decryptString(-925127789, 925138453, -925121305))
          future.complete(stunnedAddress)
        }
      }
      // If any connection future fails, the result is completed with null. With an empty server
      // list, allOf completes normally at once, nothing completes the result, and the call waits
      // the full timeout and returns null.
      CompletableFuture.allOf(*firstConnection.toTypedArray()).whenComplete { _, th ->
        if (th != null) {
          future.complete(null)
        }
      }
      val stunnedAddress = try {
        // If the block does not finish within timeout (4 s by default), withTimeout throws
        // TimeoutCancellationException, which is turned into null here.
        withTimeout(timeout, StunConnectorGetStunnedAddressStunnedAddressClosure2x1(future))
      }
      catch (e: TimeoutCancellationException) {
        logger.info(decryptString(-1043820114, -1043812073, -1043792189) + Formats.formatDuration(timeout))
        null
      }

      // A null here comes either from the timeout or from the allOf failure path.
      if (stunnedAddress == null) {
        logger.info(decryptString(-1043820127, -1043801350, -1043792189) + servers)
        return null
      }

      return stunnedAddress
    }
    finally {
      lifetimeDef.terminate()
    }
  }

  private fun addStunPacketsHandler(lifetime: Lifetime,
                                    socketWrapper: IDatagramSocketWrapper,
                                    stunTurnUrl: StunTurnUrl,
                                    handler: (InetSocketAddress) -> Unit) {
    // A captured local, so each registration logs its first reply at info level and every later
    // reply only at trace level.
    var loggedMappedAddress = false
    // The host is resolved again, separately from the lookup at 89. Only packets from that exact
    // address and port reach the lambda.
    socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) bindingResponse@{ packet ->
      val body = packet
      val receivedMessage: Message
      try {
        receivedMessage = Message.decode(body, 0, body.size)!!
      }
      catch (e: StunException) {
        // An undecodable packet is skipped, and the handler stays registered for later packets.
        logger.warn(decryptString(-252504307, 252505046, -252479417), e)
        return@bindingResponse
      }

      val mappedAddressAttribute = receivedMessage.getAttribute(Attribute.MAPPED_ADDRESS)
      // TurnAttributeCollector is used when the MAPPED_ADDRESS attribute is missing or is not a
      // MappedAddressAttribute.
      val mappedAddress = (mappedAddressAttribute as? MappedAddressAttribute)?.address
                          ?: TurnAttributeCollector.getMappedAddress(receivedMessage)
      val mappedInetAddress = InetSocketAddress(mappedAddress.address, mappedAddress.port)

      if (!loggedMappedAddress) {
        logger.info(decryptString(-252504306, 252483515, -252479417) + stunTurnUrl.protocol.name +
                    decryptString(-252504311, -252502884, -252479417) + mappedInetAddress)
        loggedMappedAddress = true
      }
      else {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-252504308, 252483733, -252479417) + stunTurnUrl.protocol.name +
                       decryptString(-252504305, -252480921, -252479417) + mappedInetAddress)
        }
      }

      // The handler is called for every reply, not only the first; for the CompletableFuture
      // callers, repeated completions have no effect.
      handler(mappedInetAddress)
    }
  }

  // Decodes one entry of the string table and caches the result
  private fun decryptString(index: Int, key: Int, seed: Int): String {
    // The slot is the low 16 bits of index XOR seed XOR 0x6f6a. It must fall in 0..37, or the
    // array access throws.
    val slot = (index xor seed xor 0x6f6a) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The offset is chosen by the low byte of the first encoded char from a fixed 256-way
      // mapping; the else branch covers 255.
      val offset = when (chars[0].code and 0xff) {
        0 -> 121
        1 -> 10
        2 -> 143
        3 -> 244
        4 -> 52
        5 -> 134
        6 -> 85
        7 -> 6
        8 -> 40
        9 -> 100
        10 -> 214
        11 -> 72
        12 -> 174
        13 -> 138
        14 -> 250
        15 -> 124
        16 -> 150
        17 -> 154
        18 -> 151
        19 -> 15
        20 -> 24
        21 -> 176
        22 -> 188
        23 -> 96
        24 -> 60
        25 -> 205
        26 -> 69
        27 -> 104
        28 -> 46
        29 -> 170
        30 -> 88
        31 -> 169
        32 -> 215
        33 -> 62
        34 -> 107
        35 -> 92
        36 -> 17
        37 -> 36
        38 -> 42
        39 -> 212
        40 -> 47
        41 -> 110
        42 -> 199
        43 -> 235
        44 -> 226
        45 -> 125
        46 -> 63
        47 -> 95
        48 -> 41
        49 -> 16
        50 -> 164
        51 -> 13
        52 -> 211
        53 -> 159
        54 -> 25
        55 -> 108
        56 -> 203
        57 -> 194
        58 -> 153
        59 -> 206
        60 -> 156
        61 -> 179
        62 -> 241
        63 -> 254
        64 -> 192
        65 -> 175
        66 -> 119
        67 -> 44
        68 -> 232
        69 -> 98
        70 -> 35
        71 -> 33
        72 -> 73
        73 -> 123
        74 -> 136
        75 -> 126
        76 -> 204
        77 -> 29
        78 -> 255
        79 -> 140
        80 -> 135
        81 -> 189
        82 -> 113
        83 -> 128
        84 -> 21
        85 -> 77
        86 -> 182
        87 -> 239
        88 -> 231
        89 -> 5
        90 -> 165
        91 -> 54
        92 -> 26
        93 -> 61
        94 -> 97
        95 -> 129
        96 -> 167
        97 -> 218
        98 -> 80
        99 -> 117
        100 -> 53
        101 -> 133
        102 -> 243
        103 -> 109
        104 -> 39
        105 -> 209
        106 -> 81
        107 -> 118
        108 -> 191
        109 -> 74
        110 -> 112
        111 -> 0
        112 -> 171
        113 -> 22
        114 -> 172
        115 -> 71
        116 -> 37
        117 -> 213
        118 -> 193
        119 -> 144
        120 -> 187
        121 -> 102
        122 -> 48
        123 -> 99
        124 -> 51
        125 -> 7
        126 -> 185
        127 -> 28
        128 -> 106
        129 -> 207
        130 -> 233
        131 -> 147
        132 -> 238
        133 -> 18
        134 -> 89
        135 -> 158
        136 -> 130
        137 -> 225
        138 -> 141
        139 -> 86
        140 -> 76
        141 -> 114
        142 -> 248
        143 -> 163
        144 -> 79
        145 -> 84
        146 -> 70
        147 -> 230
        148 -> 145
        149 -> 246
        150 -> 161
        151 -> 105
        152 -> 202
        153 -> 137
        154 -> 242
        155 -> 27
        156 -> 237
        157 -> 120
        158 -> 90
        159 -> 217
        160 -> 195
        161 -> 83
        162 -> 68
        163 -> 122
        164 -> 49
        165 -> 200
        166 -> 45
        167 -> 93
        168 -> 2
        169 -> 56
        170 -> 19
        171 -> 31
        172 -> 142
        173 -> 101
        174 -> 186
        175 -> 87
        176 -> 131
        177 -> 229
        178 -> 139
        179 -> 245
        180 -> 240
        181 -> 59
        182 -> 223
        183 -> 210
        184 -> 75
        185 -> 91
        186 -> 66
        187 -> 198
        188 -> 168
        189 -> 67
        190 -> 247
        191 -> 148
        192 -> 116
        193 -> 55
        194 -> 253
        195 -> 38
        196 -> 228
        197 -> 220
        198 -> 65
        199 -> 32
        200 -> 162
        201 -> 23
        202 -> 34
        203 -> 155
        204 -> 173
        205 -> 178
        206 -> 3
        207 -> 177
        208 -> 166
        209 -> 64
        210 -> 252
        211 -> 196
        212 -> 11
        213 -> 9
        214 -> 216
        215 -> 4
        216 -> 57
        217 -> 222
        218 -> 82
        219 -> 183
        220 -> 219
        221 -> 1
        222 -> 12
        223 -> 184
        224 -> 236
        225 -> 208
        226 -> 20
        227 -> 157
        228 -> 146
        229 -> 224
        230 -> 152
        231 -> 181
        232 -> 201
        233 -> 8
        234 -> 251
        235 -> 50
        236 -> 227
        237 -> 190
        238 -> 103
        239 -> 149
        240 -> 115
        241 -> 111
        242 -> 127
        243 -> 132
        244 -> 197
        245 -> 78
        246 -> 234
        247 -> 30
        248 -> 58
        249 -> 221
        250 -> 160
        251 -> 249
        252 -> 180
        253 -> 94
        254 -> 43
        else -> 14
      }
      // Both starting keys come from key XOR seed: its low byte for even positions and its second
      // byte for odd positions. Each has the offset subtracted and is wrapped into 0..255; for
      // example, a byte of 10 with offset 40 gives -30, which becomes 226.
      val mixedKey = key xor seed
      var evenKey = (mixedKey and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys. After each char is decoded, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded char; for example, key 1
      // rotates to 32. Every char therefore depends on all earlier chars at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The decoded string is stored once, so later calls with the same slot return the cached
      // string without decoding again.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
