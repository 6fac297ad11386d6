/*
 * Puts the process into unattended mode and starts it from the command line. premain runs first:
 * it reads a value through a method resolved by reflection, may override the new-UI choice for
 * this session, and sets a flag that start acts on later. start then applies the initial
 * configuration, parses the port and host options, records the arguments used on restart and,
 * inside a telemetry span, initializes unattended mode and prints and logs the resulting direct
 * link. All literal text comes from a table that the initializer unpacks and decodeString decodes
 * on first use, caching each entry.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionBridge as ReflectionSupport
import com.jetbrains.rdserver.port.ExplicitHostPort
import com.jetbrains.rdserver.port.HostPort
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.util.concurrent.CancellationException
import kotlin.io.path.exists

object UnattendedStarterUtil {
  /**
   * Holds up to 32 raw entries unpacked by init; decodeString reads them by index and never
   * changes them.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Cache parallel to encryptedStrings: a slot stays null until decodeString first decodes that
   * index, and from then on any call with that index gets the stored string, whatever seed or key
   * it passes.
   */
  private val decodedStrings: Array<String?>

  // Unpacks the string table: each blob holds length-prefixed segments, the first segment's length is given separately.
  init {
    val strings = arrayOfNulls<String>(32)
    var count = 0
    // Each triple gives a blob, the length of its first segment and a seed. Every later segment's
    // length is the code of the single char just before it. count runs on across both blobs, so
    // the second blob's entries follow the first blob's entries in the same array.
    for ((data, firstLength, seed) in listOf(Triple("", 0x19, 99), Triple("", 0x04, 34))) {
      var pos = 0
      var segmentLength = firstLength
      while (true) {
        val chars = data.substring(pos, pos + segmentLength).toCharArray()
        var index = 0
        do {
          // The mask cycles with period 7 over the position within the segment and restarts at 0
          // for each segment. Positions 0 and 4 share 5, and positions 5 and 6 share 34.
          val mask = when (index % 7) {
            0 -> 5
            1 -> 60
            2 -> 83
            3 -> 55
            4 -> 5
            5 -> 34
            else -> 34
          }
          // Each char is xored with seed xor mask. For seed 99 that is 99 xor 5 = 102 at position
          // 0 and 99 xor 60 = 95 at position 1.
          chars[index] = (chars[index].code xor (seed xor mask)).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        pos += segmentLength
        // Parsing stops once pos reaches the end of the blob, so the last segment needs no
        // trailing length char.
        if (pos >= data.length) break
        segmentLength = data[pos].code
        pos++
      }
    }
    encryptedStrings = strings
    decodedStrings = arrayOfNulls(32)
  }

  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  /**
   * Only premain sets this, when it overrides the UI choice, and start reads it to decide whether
   * to run the EDT step. That step therefore happens only if premain runs before start.
   */
  private var needsToStoreNewUiInStart = false

  internal suspend fun start(defaultPort: HostPort, args: List<String>, overrideOptionSet: Options? = null) {
    val key = 7074060889883L
    if (application.isHeadlessEnvironment) {
      IconManager.activate(null)
    }

    setupInitialConfiguration()

    CustomInstallPathHelper.checkPath()

    if (needsToStoreNewUiInStart) {
      // Running with ModalityState.any() means an open modal dialog does not hold the closure
      // back; start suspends until the closure finishes.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(), UnattendedStarterUtilStartClosure2())
    }

    val options = overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    // The third argument is stopAtNonOption. With the built-in options, an unrecognized token
    // stops parsing instead of failing. With a caller-supplied option set, DefaultParser throws on
    // unknown options.
    val line = DefaultParser().parse(options, args.toTypedArray(), overrideOptionSet == null)

    // A non-numeric value makes parseInt throw NumberFormatException. Without the option, the
    // caller's defaultPort is used unchanged.
    val port: HostPort = line.getOptionValue('p')?.let { ExplicitHostPort(Integer.parseInt(it)) } ?: defaultPort
    // getByName accepts a literal address or a name to resolve, and throws UnknownHostException if
    // it cannot resolve it; null means no host was given.
    val host: InetAddress? = line.getOptionValue('l')?.let { InetAddress.getByName(it) }

    // The restart list starts with one fixed decoded entry. For each of the two options present,
    // in 'l' then 'p' order, it gains a decoded label followed by the raw value, so with only 'p'
    // given the list has three entries.
    val results = mutableListOf(decodeString(-249688350 + -(-27820).toChar().code, -249688350 + -(-21083).toChar().code, key.toInt()))

    line.getOptionValue('l')?.let {
      results.add(decodeString(-249688350 + -(-27821).toChar().code, 249688350 + (-7915).toChar().code, key.toInt()))
      results.add(it)
    }

    line.getOptionValue('p')?.let {
      results.add(decodeString(-249688350 + -(-27818).toChar().code, -249819420 - -(-1105).toChar().code, key.toInt()))
      results.add(it)
    }

    // Restarter keeps these as the main application arguments, so a restart receives only this
    // list, not the full original args.
    Restarter.setMainAppArgs(results)
    val tracer = TelemetryManager.getTracer(RDCT)

    val span = tracer.spanBuilder(decodeString(-249688350 + -(-27819).toChar().code, 249819420 - (-2018).toChar().code, key.toInt())).startSpan()
    try {
      // makeCurrent makes the span the current context during initialization; use closes that
      // scope before finally ends the span.
      span.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance().initUnattendedMode(host, port)
        // If no link is available after init, !! throws NullPointerException, which reaches the
        // Throwable branch and marks the span as failed.
        val link = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        val message = decodeString(-249688350 + -(-27814).toChar().code, -249688350 + -(-11610).toChar().code, key.toInt()) + link
        // The link goes to stdout as well as to the log.
        println(message)
        logger.info(decodeString(-249688350 + -(-27815).toChar().code, -249688350 + -(-12630).toChar().code, key.toInt()) + link)
      }
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown ahead of the general catch, so a cancelled start does not mark
      // the span as an error.
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      span.end()
    }
  }

  internal fun premain() {
    val key = 130480108380487L
    // The method is found by a numeric id plus the local key and invoked statically with a null
    // receiver. InvocationTargetException is unwrapped so callers see the original failure.
    val arguments = ReflectionSupport.packArguments(decodeString(998098050 - (-28992).toChar().code, 998098050 - (-32271).toChar().code, key.toInt()))
    val method = ReflectionSupport.resolveMethod(-6655640477954309470L, key)
    val value = try {
      method.invoke(null, *arguments) as String?
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    var newUi: Boolean? = UnattendedModeManagerImpl.toBooleanWithNumerics(value)
    if (newUi != null) {
      logger.info(decodeString(998098050 - (-28993).toChar().code, 998098050 - (-29637).toChar().code, key.toInt()) + newUi +
                  decodeString(998098050 - (-28990).toChar().code, -998098050 - -(-32382).toChar().code, key.toInt()))
    }
    else {
      // With no usable value, new UI is forced to true only when this config-dir entry is absent;
      // if the entry exists, newUi stays null and nothing is overridden.
      val path = PathManager.getConfigDir().resolve(decodeString(998098050 - (-28991).toChar().code, 998098050 - 30218, key.toInt()))
      if (!path.exists()) {
        logger.info(decodeString(998098050 - (-28997).toChar().code, 998098050 - (-26136).toChar().code, key.toInt()))
        newUi = true
      }
    }

    // The override applies only when it differs from the current UI. For example, newUi = true
    // while isNewUI() is already true changes nothing and leaves the flag false.
    if (newUi != null && newUi != ExperimentalUI.isNewUI()) {
      NewUiValue.overrideNewUiForOneRemDevSession(newUi)
      needsToStoreNewUiInStart = true
    }

    // Unattended mode is enabled on every normal path through premain, whether or not the UI was
    // overridden.
    UnattendedModeManagerImpl.getInstance().setUnattendedMode(true)
  }

  private fun setupInitialConfiguration() {
    val key = 56022524357654L
    logger.info(decodeString(1029030570 + (-18965).toChar().code, 1029030570 + (-30345).toChar().code, key.toInt()))

    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      val trustAllArguments = ReflectionSupport.packArguments(
        decodeString(1029030570 + (-18966).toChar().code, -1029030570 + -(-22391).toChar().code, key.toInt()),
        decodeString(1029030570 + (-18959).toChar().code, 1029030570 + 22342, key.toInt()))
      // All three invocations in this method resolve the same id with the same key and differ only
      // in the pair of decoded strings they pass. This first one is skipped unless
      // shouldTrustAllProjects is set, and each one unwraps InvocationTargetException to rethrow
      // the original exception.
      val trustAllMethod = ReflectionSupport.resolveMethod(-1634047951213178764L, key)
      try {
        trustAllMethod.invoke(null, *trustAllArguments)
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }

    val firstArguments = ReflectionSupport.packArguments(
      decodeString(1029030570 + (-18960).toChar().code, -1029030570 - 25532, key.toInt()),
      decodeString(1029030570 + (-18961).toChar().code, -1029030570 + -(-26658).toChar().code, key.toInt()))
    val firstMethod = ReflectionSupport.resolveMethod(-1634047951213178764L, key)
    try {
      firstMethod.invoke(null, *firstArguments)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    val secondArguments = ReflectionSupport.packArguments(
      decodeString(1029030570 + (-18962).toChar().code, -1029030570 + -(-18504).toChar().code, key.toInt()),
      decodeString(1029030570 + (-18955).toChar().code, -1029030570 - 19557, key.toInt()))
    val secondMethod = ReflectionSupport.resolveMethod(-1634047951213178764L, key)
    try {
      secondMethod.invoke(null, *secondArguments)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Returns the tokens that commons-cli did not consume as options. With stopAtNonOption set, once
   * a token is not recognized, it and every token after it are returned as they stand.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val parser = DefaultParser()
    val parameters = parser.parse(buildCommonRemoteModeCliOptions(), args.toTypedArray(), /*ignore unknown parameters*/ true)
    return parameters.args
  }

  /**
   * Builds two options, each with an empty short name, a long name, a description and exactly one
   * argument. start (unless it is given an override) and stripRemoteDevArguments both parse
   * against this set.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val key = 43341283967685L
    return Options().apply {
      addOption(
        Option.builder("")
          .longOpt(decodeString(-768987690 - -10371, -768987690 - -15257, key.toInt()))
          .desc(decodeString(-768987690 - -10372, -768987690 - -8124, key.toInt()))
          .hasArg()
          .argName(decodeString(-768987690 - -10373, -768987690 - 764, key.toInt()))
          .build()
      )
      addOption(
        Option.builder("")
          .longOpt(decodeString(-768987690 - -10374, -768987690 - -15450, key.toInt()))
          .desc(decodeString(-768987690 - -10375, -768987690 - -13273, key.toInt()))
          .hasArg()
          .argName(decodeString(-768987690 - -10376, 768987690 + 7014, key.toInt()))
          .build()
      )
    }
  }

  // Decodes an entry of the string table and caches the result.
  private fun decodeString(selector: Int, seed: Int, key: Int): String {
    // The table index is the selector xored with the key and a fixed constant, cut to its low 16
    // bits.
    val index = (selector xor key xor 0xffff9485.toInt()) and 0xffff
    // Because of this early return, the seed and key only take effect on the first call for a
    // given index.
    decodedStrings[index]?.let { return it }
    val chars = encryptedStrings[index]!!.toCharArray()
    // The low byte of the entry's first char selects a starting offset from a fixed 256-value
    // table.
    val offset = when (chars[0].code and 0xff) {
      0 -> 114
      1 -> 193
      2 -> 232
      3 -> 180
      4 -> 155
      5 -> 38
      6 -> 132
      7 -> 0
      8 -> 125
      9 -> 179
      10 -> 223
      11 -> 181
      12 -> 61
      13 -> 235
      14 -> 105
      15 -> 74
      16 -> 39
      17 -> 59
      18 -> 234
      19 -> 72
      20 -> 143
      21 -> 21
      22 -> 102
      23 -> 77
      24 -> 34
      25 -> 11
      26 -> 252
      27 -> 51
      28 -> 89
      29 -> 70
      30 -> 204
      31 -> 46
      32 -> 48
      33 -> 12
      34 -> 5
      35 -> 52
      36 -> 112
      37 -> 219
      38 -> 117
      39 -> 20
      40 -> 237
      41 -> 15
      42 -> 228
      43 -> 198
      44 -> 116
      45 -> 154
      46 -> 82
      47 -> 64
      48 -> 3
      49 -> 188
      50 -> 240
      51 -> 142
      52 -> 236
      53 -> 65
      54 -> 201
      55 -> 138
      56 -> 92
      57 -> 41
      58 -> 109
      59 -> 150
      60 -> 24
      61 -> 135
      62 -> 215
      63 -> 249
      64 -> 254
      65 -> 239
      66 -> 104
      67 -> 168
      68 -> 120
      69 -> 85
      70 -> 225
      71 -> 18
      72 -> 161
      73 -> 177
      74 -> 47
      75 -> 17
      76 -> 221
      77 -> 119
      78 -> 186
      79 -> 145
      80 -> 133
      81 -> 7
      82 -> 233
      83 -> 6
      84 -> 200
      85 -> 66
      86 -> 123
      87 -> 151
      88 -> 44
      89 -> 164
      90 -> 227
      91 -> 32
      92 -> 113
      93 -> 174
      94 -> 248
      95 -> 231
      96 -> 141
      97 -> 26
      98 -> 94
      99 -> 147
      100 -> 149
      101 -> 10
      102 -> 14
      103 -> 73
      104 -> 16
      105 -> 202
      106 -> 68
      107 -> 131
      108 -> 222
      109 -> 195
      110 -> 88
      111 -> 170
      112 -> 56
      113 -> 214
      114 -> 159
      115 -> 218
      116 -> 49
      117 -> 81
      118 -> 191
      119 -> 96
      120 -> 144
      121 -> 60
      122 -> 87
      123 -> 33
      124 -> 115
      125 -> 165
      126 -> 207
      127 -> 63
      128 -> 187
      129 -> 36
      130 -> 253
      131 -> 108
      132 -> 130
      133 -> 140
      134 -> 95
      135 -> 243
      136 -> 211
      137 -> 244
      138 -> 166
      139 -> 67
      140 -> 42
      141 -> 50
      142 -> 19
      143 -> 13
      144 -> 241
      145 -> 136
      146 -> 205
      147 -> 99
      148 -> 184
      149 -> 172
      150 -> 75
      151 -> 153
      152 -> 84
      153 -> 69
      154 -> 100
      155 -> 103
      156 -> 86
      157 -> 27
      158 -> 76
      159 -> 163
      160 -> 199
      161 -> 203
      162 -> 171
      163 -> 91
      164 -> 208
      165 -> 185
      166 -> 8
      167 -> 71
      168 -> 213
      169 -> 129
      170 -> 192
      171 -> 183
      172 -> 160
      173 -> 224
      174 -> 209
      175 -> 90
      176 -> 83
      177 -> 182
      178 -> 167
      179 -> 28
      180 -> 35
      181 -> 162
      182 -> 53
      183 -> 194
      184 -> 1
      185 -> 110
      186 -> 126
      187 -> 242
      188 -> 175
      189 -> 212
      190 -> 226
      191 -> 178
      192 -> 107
      193 -> 31
      194 -> 9
      195 -> 157
      196 -> 158
      197 -> 139
      198 -> 127
      199 -> 250
      200 -> 173
      201 -> 251
      202 -> 176
      203 -> 93
      204 -> 62
      205 -> 196
      206 -> 29
      207 -> 30
      208 -> 216
      209 -> 23
      210 -> 148
      211 -> 137
      212 -> 230
      213 -> 152
      214 -> 255
      215 -> 134
      216 -> 190
      217 -> 79
      218 -> 54
      219 -> 197
      220 -> 55
      221 -> 57
      222 -> 111
      223 -> 118
      224 -> 2
      225 -> 128
      226 -> 247
      227 -> 122
      228 -> 220
      229 -> 245
      230 -> 238
      231 -> 37
      232 -> 189
      233 -> 106
      234 -> 43
      235 -> 78
      236 -> 97
      237 -> 210
      238 -> 217
      239 -> 229
      240 -> 121
      241 -> 80
      242 -> 156
      243 -> 124
      244 -> 25
      245 -> 45
      246 -> 146
      247 -> 98
      248 -> 58
      249 -> 4
      250 -> 22
      251 -> 101
      252 -> 40
      253 -> 206
      254 -> 246
      else -> 169
    }
    // The low and high bytes of seed xor key, each minus the offset and wrapped into 0..255, start
    // two separate streams for even and odd positions. For example, a low byte of 10 with offset
    // 114 gives 10 - 114 + 256 = 152.
    val mixed = seed xor key
    var even = (mixed and 0xff) - offset
    if (even < 0) {
      even += 256
    }
    var odd = ((mixed and 0xffff) ushr 8) - offset
    if (odd < 0) {
      odd += 256
    }
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor even).toChar()
        // After each char, the stream byte is rotated right by 3 within 8 bits and xored with the
        // char just decoded, so each output depends on earlier chars in its lane. For example, 152
        // rotates to 19 before that xor.
        even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor odd).toChar()
        odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
      }
    }
    // The interned result is stored in the cache slot so later calls for this index return it
    // directly.
    val decoded = String(chars).intern()
    decodedStrings[index] = decoded
    return decoded
  }
}
