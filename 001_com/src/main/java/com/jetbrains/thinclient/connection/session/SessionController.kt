/*
 * Connects a thin client to one server URI and keeps that connection running. The no-argument
 * connect hands the URI to a call on k and launches a fingerprint write without waiting for it.
 * The two-argument connect stores the user name in LocalUserSettings, then loops in
 * connectWithTracing. Each pass of that loop opens a telemetry span around updateConnectionOnEdt,
 * which collects the settings flow on the EDT and calls connect(serverUri) for each value it
 * receives. Every name, span title and log text comes from decryptString, which decodes entries of
 * a static table on first use and caches them.
 */
package com.jetbrains.thinclient.connection.session

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.l.N.k
import com.intellij.platform.split.connection.l.T.T
import com.intellij.platform.split.connection.l.T.c
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ClientInfoHolder
import com.jetbrains.thinclient.connection.ConnectionSettings
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * serverUri is shared by both connect paths and by the fingerprint write.
 */
class SessionController(private val userName: String,
                        private val serverUri: URI) : ConnectionTarget {

    /**
     * Decoded once per instance at construction; being a var, callers may replace it.
     */
    override var name: String = decryptString(-545713555, -545688983, -545685967)

    override suspend fun connect() {
        k.l().l(serverUri)
        // The fingerprint write runs in a coroutine launched on the scope returned by that call,
        // so connect returns before the file is written.
        k.l().l().launch {
            saveFingerprint(serverUri)
        }
    }

    /**
     * Returns Nothing: it ends only by an exception or cancellation, because the loop below never
     * exits normally. The user name is stored before the first connection attempt starts.
     */
    suspend fun connect(connectionInfoFlow: StateFlow<ConnectionSettings>, userName: String): Nothing {
        LocalUserSettings.userName = userName
        coroutineScope {
            connectWithTracing(connectionInfoFlow)
        }
    }

    // Keeps the connection alive: recoverable failures are logged and the connection is traced again
    private suspend fun connectWithTracing(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing {
        // Shared seed for every decryptString call in this method; together with each id it
        // selects the table entry.
        val seed = 2106377728
        k.l().l(true)
        while (true) {
            // Without this check, a cancelled job whose failure fell into the c or Throwable
            // branch would keep looping instead of stopping.
            coroutineContext.ensureActive()
            try {
                val tracer = TelemetryManager.getTracer(RDCT)
                val spanName = decryptString(2106370650, 2106382619, seed)
                // A short span named spanName plus a suffix is started and ended at once, marking
                // each attempt before the long-lived span opens.
                tracer.spanBuilder(spanName + decryptString(2106370651, -2106364277, seed)).startSpan().end()
                val span = tracer.spanBuilder(spanName).startSpan()
                try {
                    // Making the span current lets spans created inside updateConnectionOnEdt
                    // attach to it; the scope closes before span.end runs in finally.
                    span.makeCurrent().use {
                        updateConnectionOnEdt(connectionInfoFlow)
                    }
                } catch (e: CancellationException) {
                    // Rethrown before the Throwable branch so that a cancelled attempt is not
                    // marked with ERROR status.
                    throw e
                } catch (e: Throwable) {
                    span.setStatus(StatusCode.ERROR)
                    throw e
                } finally {
                    // The span ends on every path, including cancellation and errors.
                    span.end()
                }
            } catch (e: T) {
                logger.info(decryptString(2106370646, 2106387441, seed) + e.message +
                            decryptString(2106370647, -2106392514, seed))
                throw e
            } catch (e: c) {
                logger.info(decryptString(2106370644, 2106385746, seed) + e.message +
                            decryptString(2106370645, -2106366129, seed))
            } catch (e: CancellationException) {
                // Cancellation is logged and rethrown, so the coroutineScope in connect ends.
                logger.info(decryptString(2106370642, 2106391933, seed))
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged as an error and the loop retries at once, with no
                // delay between attempts.
                logger.error(decryptString(2106370643, -2106377315, seed), e)
            }
        }
    }

    /**
     * Returns Nothing because collecting a StateFlow never completes. Values are handled one at a
     * time on the EDT, so a new value waits until the previous connect returns. StateFlow may skip
     * intermediate values while the EDT is busy.
     */
    private suspend fun updateConnectionOnEdt(
        connectionInfoFlow: StateFlow<ConnectionSettings>,
    ): Nothing {
        withContext(Dispatchers.EDT) {
            connectionInfoFlow.collect { connectionInfo ->
                connectionInfo.connect(serverUri)
            }
        }
    }

    /**
     * Not a suspend function, so it runs entirely inside the coroutine launched by connect.
     */
    private fun saveFingerprint(serverUri: URI) {
        // Any failure to read the host name falls back to a fixed decoded string, so the
        // fingerprint is still written.
        val hostName = runCatching { ClientInfoHolder.hostName() }
            .getOrElse { decryptString(1322258728, 1322274145, 1322286457) }
        // The fingerprint combines the server URI and host name and is written through a fresh
        // FingerprintJsonManager instance.
        val fingerprint = ClientFingerprint.from(serverUri, hostName)
        FingerprintJsonManager().writeSessionFingerprint(fingerprint)
    }

    /**
     * State here is shared by all instances: the packed table, its decode cache and the logger.
     */
    companion object {
        // Packed encrypted string table: each entry is prefixed by its length, two segments with their own keys
        private val encryptedStrings: Array<String?> = arrayOfNulls<String>(17).also { table ->
            var count = 0
            var packed = ""
            var itemLength = 8
            var segmentKey = 66
            var position = -1
            var lastSegment = false
            // Each pass decodes itemLength chars, stores them, then reads the char after them as
            // the next length. When the first segment runs out, a second segment with its own key
            // and first length is read. The loop stops once the second segment is exhausted.
            while (true) {
                position++
                val chars = packed.substring(position, position + itemLength).toCharArray()
                for (i in chars.indices) {
                    // The mask repeats every 7 chars. With segmentKey 66, char 0 is XORed with 66
                    // xor 113 = 51, and char 7 uses the same value again.
                    val mask = when (i % 7) {
                        0 -> 113
                        1 -> 72
                        2 -> 72
                        3 -> 64
                        4 -> 63
                        5 -> 25
                        else -> 32
                    }
                    chars[i] = (chars[i].code xor (segmentKey xor mask)).toChar()
                }
                // The table has 17 slots, so both segments together must hold at most 17 entries
                // or this store throws ArrayIndexOutOfBoundsException.
                table[count++] = String(chars).intern()
                // position now points at the next length char; the position++ at the top of the
                // next pass skips it.
                position += itemLength
                if (position < packed.length) {
                    itemLength = packed[position].code
                } else if (lastSegment) {
                    break
                } else {
                    // position is set to -1 so the next pass starts reading at index 0 of the new
                    // segment.
                    packed = ""
                    itemLength = 9
                    segmentKey = 8
                    position = -1
                    lastSegment = true
                }
            }
        }

        /**
         * Lazily filled cache parallel to encryptedStrings. There is no locking, so concurrent
         * first calls may each decode the same entry and store an equal string.
         */
        private val decryptedStrings = arrayOfNulls<String>(17)

        private val logger = logger<Companion>()

        // Decodes and caches an entry of the encrypted string table
        private fun decryptString(id: Int, keyBits: Int, seed: Int): String {
            // Example: id 2106370650 with seed 2106377728 gives low bits 0xAA5A xor 0xC600 xor
            // 0x6C5E = 4. Any result of 17 or more makes the next line throw.
            val index = (id xor seed xor 0x6c5e) and 0xffff
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            // The base is chosen from the still-encoded first char's low byte, so it is picked
            // before that char is itself decoded.
            val base = when (chars[0].code and 0xff) {
                0 -> 55
                1 -> 234
                2 -> 172
                3 -> 37
                4 -> 83
                5 -> 74
                6 -> 135
                7 -> 95
                8 -> 141
                9 -> 41
                10 -> 89
                11 -> 174
                12 -> 188
                13 -> 122
                14 -> 182
                15 -> 105
                16 -> 217
                17 -> 79
                18 -> 168
                19 -> 177
                20 -> 231
                21 -> 143
                22 -> 85
                23 -> 129
                24 -> 124
                25 -> 164
                26 -> 91
                27 -> 16
                28 -> 9
                29 -> 225
                30 -> 26
                31 -> 25
                32 -> 33
                33 -> 64
                34 -> 116
                35 -> 163
                36 -> 226
                37 -> 132
                38 -> 230
                39 -> 58
                40 -> 221
                41 -> 211
                42 -> 178
                43 -> 222
                44 -> 146
                45 -> 125
                46 -> 115
                47 -> 185
                48 -> 5
                49 -> 21
                50 -> 31
                51 -> 130
                52 -> 243
                53 -> 48
                54 -> 40
                55 -> 87
                56 -> 209
                57 -> 166
                58 -> 109
                59 -> 65
                60 -> 227
                61 -> 120
                62 -> 32
                63 -> 199
                64 -> 126
                65 -> 218
                66 -> 3
                67 -> 207
                68 -> 219
                69 -> 119
                70 -> 52
                71 -> 133
                72 -> 236
                73 -> 39
                74 -> 63
                75 -> 200
                76 -> 53
                77 -> 59
                78 -> 44
                79 -> 148
                80 -> 67
                81 -> 43
                82 -> 153
                83 -> 201
                84 -> 246
                85 -> 205
                86 -> 215
                87 -> 139
                88 -> 197
                89 -> 159
                90 -> 151
                91 -> 190
                92 -> 240
                93 -> 100
                94 -> 98
                95 -> 229
                96 -> 54
                97 -> 204
                98 -> 22
                99 -> 104
                100 -> 241
                101 -> 183
                102 -> 134
                103 -> 189
                104 -> 15
                105 -> 161
                106 -> 23
                107 -> 68
                108 -> 82
                109 -> 186
                110 -> 49
                111 -> 165
                112 -> 254
                113 -> 154
                114 -> 191
                115 -> 176
                116 -> 212
                117 -> 47
                118 -> 11
                119 -> 251
                120 -> 101
                121 -> 247
                122 -> 45
                123 -> 19
                124 -> 110
                125 -> 80
                126 -> 195
                127 -> 57
                128 -> 69
                129 -> 121
                130 -> 90
                131 -> 206
                132 -> 18
                133 -> 169
                134 -> 224
                135 -> 149
                136 -> 223
                137 -> 216
                138 -> 142
                139 -> 34
                140 -> 140
                141 -> 71
                142 -> 8
                143 -> 77
                144 -> 128
                145 -> 46
                146 -> 107
                147 -> 0
                148 -> 29
                149 -> 144
                150 -> 102
                151 -> 27
                152 -> 233
                153 -> 66
                154 -> 175
                155 -> 35
                156 -> 28
                157 -> 50
                158 -> 12
                159 -> 145
                160 -> 84
                161 -> 187
                162 -> 60
                163 -> 113
                164 -> 36
                165 -> 157
                166 -> 214
                167 -> 210
                168 -> 235
                169 -> 213
                170 -> 75
                171 -> 228
                172 -> 170
                173 -> 239
                174 -> 203
                175 -> 237
                176 -> 42
                177 -> 245
                178 -> 252
                179 -> 123
                180 -> 167
                181 -> 92
                182 -> 152
                183 -> 155
                184 -> 62
                185 -> 114
                186 -> 238
                187 -> 253
                188 -> 13
                189 -> 179
                190 -> 255
                191 -> 2
                192 -> 108
                193 -> 250
                194 -> 103
                195 -> 184
                196 -> 232
                197 -> 93
                198 -> 70
                199 -> 202
                200 -> 17
                201 -> 94
                202 -> 127
                203 -> 97
                204 -> 81
                205 -> 99
                206 -> 7
                207 -> 117
                208 -> 180
                209 -> 138
                210 -> 72
                211 -> 24
                212 -> 73
                213 -> 30
                214 -> 1
                215 -> 192
                216 -> 61
                217 -> 162
                218 -> 38
                219 -> 244
                220 -> 173
                221 -> 96
                222 -> 208
                223 -> 158
                224 -> 86
                225 -> 171
                226 -> 51
                227 -> 194
                228 -> 14
                229 -> 112
                230 -> 147
                231 -> 193
                232 -> 198
                233 -> 248
                234 -> 181
                235 -> 78
                236 -> 136
                237 -> 106
                238 -> 88
                239 -> 10
                240 -> 56
                241 -> 196
                242 -> 4
                243 -> 118
                244 -> 131
                245 -> 20
                246 -> 137
                247 -> 6
                248 -> 156
                249 -> 76
                250 -> 220
                251 -> 160
                252 -> 150
                253 -> 111
                254 -> 242
                else -> 249
            }
            // The even-position key comes from the low byte of mixed and the odd-position key from
            // its second byte, each minus base. Example: a low byte of 10 with base 55 gives -45,
            // wrapped to 211.
            val mixed = keyBits xor seed
            var evenKey = (mixed and 0xff) - base
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - base
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions keep separate running keys. After each char, the key is
            // rotated right by 3 within 8 bits and XORed with the decoded char, so each char
            // depends on all earlier chars of the same parity.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            // Later calls with the same index return from the cache check above without decoding
            // again.
            decryptedStrings[index] = result
            return result
        }
    }
}
