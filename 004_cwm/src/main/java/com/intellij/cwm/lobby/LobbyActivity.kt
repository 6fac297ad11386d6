/*
 * Runs once per IDE process at project startup: it reads a port, a host and a file path through a
 * reflective call. With a port it loads the license record for that host and port. With a path it
 * removes any existing file there, waits for the lobby server configuration and writes the
 * resolved lobby URL into that file. Every literal comes from `decrypt`, which reads the
 * companion's string tables. Those tables are built during companion initialization, before any
 * key field or `execute` can use them. Any failure is logged instead of thrown.
 */
package com.intellij.cwm.lobby

import com.intellij.cwm.licensing.LicenseRecord
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.codeWithMe.model.ReflectionBridge as ReflectiveCalls
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import kotlinx.coroutines.flow.first
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.exists
import kotlin.io.path.writeText

/**
 * The companion state is static, so the one-time guard and the string caches are shared by every
 * project that opens in the process.
 */
class LobbyActivity : ProjectActivity {
    companion object {
        // Substitution table for the per-string start value of the string cipher
        private val seedTable = intArrayOf(
            136, 40, 169, 175, 114, 166, 84, 110, 53, 128,
            44, 146, 134, 119, 194, 41, 59, 35, 3, 5,
            63, 141, 88, 21, 211, 206, 17, 49, 104, 111,
            150, 14, 236, 233, 247, 235, 184, 85, 183, 140,
            30, 43, 248, 6, 181, 225, 189, 68, 103, 242,
            15, 83, 253, 144, 158, 152, 143, 106, 220, 73,
            167, 112, 241, 26, 243, 132, 12, 46, 62, 196,
            129, 122, 123, 198, 193, 197, 20, 155, 201, 87,
            69, 227, 147, 187, 32, 219, 58, 145, 250, 205,
            252, 126, 203, 57, 10, 191, 65, 163, 18, 29,
            50, 52, 81, 131, 38, 100, 172, 221, 162, 154,
            4, 160, 174, 37, 96, 215, 195, 28, 47, 177,
            230, 107, 54, 186, 190, 149, 93, 151, 176, 127,
            199, 228, 25, 125, 246, 240, 229, 11, 214, 19,
            209, 120, 238, 231, 182, 42, 208, 56, 9, 23,
            153, 108, 82, 13, 237, 204, 92, 137, 67, 105,
            245, 148, 118, 159, 188, 113, 157, 244, 99, 179,
            101, 45, 36, 161, 94, 249, 60, 173, 1, 97,
            74, 75, 224, 239, 79, 185, 39, 31, 226, 117,
            255, 202, 27, 216, 200, 98, 192, 51, 7, 91,
            180, 102, 64, 78, 95, 66, 234, 90, 165, 86,
            89, 218, 72, 251, 71, 76, 124, 223, 212, 156,
            133, 16, 34, 115, 77, 22, 142, 116, 80, 70,
            178, 171, 8, 55, 168, 2, 217, 232, 207, 130,
            164, 138, 139, 121, 135, 33, 222, 0, 170, 213,
            24, 61, 48, 210, 254, 109
        )

        // Repeating mask applied to the packed string pools
        private val poolMask = intArrayOf(5, 72, 76, 97, 6, 79, 54)

        /**
         * Kotlin initializes companion properties in declaration order. Both tables must stay
         * above `propertyKey`, `urlKey` and `settingKey`, whose initializers already call
         * `decrypt`.
         */
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * Lazily filled cache that parallels `encryptedStrings` by slot, so each string is decoded
         * at most once.
         */
        private val decryptedStrings = arrayOfNulls<String>(38)

        private val log = logger<LobbyActivity>()
        private val started = AtomicBoolean(false)

        @JvmField
        val propertyKey: String = decrypt(-1868063326, -1868043248, 115613797730726L.toInt())
        @JvmField
        val urlKey: String = decrypt(-1868063323, -1868065231, 115613797730726L.toInt())
        private val settingKey: String = decrypt(-1868063324, 1868043315, 115613797730726L.toInt())

        private fun unpackStrings(): Array<String?> {
            val result = arrayOfNulls<String>(38)
            // The second pool is written starting at the index the first call returned, so the two
            // pools fill consecutive slots.
            val count = unpackPool("", 43, 103, result, 0)
            unpackPool("", 28, 72, result, count)
            return result
        }

        // A pool is a run of strings; every string after the first is preceded by its length
        private fun unpackPool(pool: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var index = start
            var length = firstLength
            var position = 0
            while (true) {
                // A range that runs past the pool's end throws `StringIndexOutOfBoundsException`,
                // so each length prefix must match the data that follows it.
                val chars = pool.substring(position, position + length).toCharArray()
                for (j in chars.indices) {
                    // Each char is XORed with the pool key combined with a mask entry that cycles
                    // every 7 positions; for example, position 9 uses `poolMask[2]`.
                    chars[j] = (chars[j].code xor (key xor poolMask[j % 7])).toChar()
                }
                target[index++] = String(chars).intern()
                position += length
                if (position >= pool.length) return index
                // The char right after a string holds the next string's length as its code. A
                // prefix char with code 5 means the next 5 chars form one string.
                length = pool[position].code
                position++
            }
        }

        private fun decrypt(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of the combined values select the slot, so callers pass ids
            // that are pre-adjusted to land on the wanted entry.
            val slot = (id xor key xor 0xffffd427.toInt()) and 0xffff
            decryptedStrings[slot]?.let { return it }
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The first encoded char picks a per-string offset from `seedTable`, which is
            // subtracted from both starting key bytes.
            val shift = seedTable[chars[0].code and 0xff]
            val mixed = seed xor key
            // The subtraction wraps modulo 256. A low byte of 16 with an offset of 40 gives -24,
            // which becomes 232.
            var even = (mixed and 0xff) - shift
            if (even < 0) even += 256
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) odd += 256
            // Even and odd positions use separate running keys that are taken from the low and
            // high byte of `seed xor key`.
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor even).toChar()
                    // The key is rotated right by 3 bits within a byte and XORed with the char
                    // just decoded, so each step depends on the previous output. For example, 232
                    // rotates to 29.
                    even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor odd).toChar()
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
                }
            }
            val result = String(chars).intern()
            decryptedStrings[slot] = result
            return result
        }

        // Calls the method resolved through the reflective call table and unwraps its exception
        private fun callHidden(argument: String, seed: Long): String? {
            // Both the argument packing and the method lookup are delegated to `ReflectiveCalls`;
            // only the id and the seed choose which method is called.
            val arguments = ReflectiveCalls.arguments(argument)
            val method = ReflectiveCalls.method(-2240183745408058696L, seed)
            return try {
                method.invoke(null, *arguments) as String?
            } catch (e: InvocationTargetException) {
                // Rethrowing the target exception gives callers the method's own failure rather
                // than the reflection wrapper.
                throw e.targetException
            }
        }
    }

    override suspend fun execute(project: Project) {
        val seed = 93071807209760L
        // Truncation to `Int` keeps the low 32 bits of the seed; this value is the key for every
        // `decrypt` call below.
        val key = seed.toInt()
        try {
            if (!CodeWithMeAvailabilityService.isAvailable()) return
            // The flag is set only after the availability check passes, so a later project can
            // still run this if the service was unavailable earlier.
            if (started.getAndSet(true)) return

            Statics.of(ILoggerFactory::class).push(IdeaRdLoggerFactor) // Overriding LoggerFactory with IDE specific implementation

            InplaceRefactoring.setShowBalloonInHeadlessMode(true)

            // A port value that is not a number becomes null, and the port branch below is
            // skipped.
            val port = callHidden(decrypt(134084610 + 15621, -134084610 - 22303, key), seed)?.toIntOrNull()
            val host = callHidden(decrypt(134084610 + 15620, 134084610 + 28101, key), seed)
            val path = callHidden(decrypt(134084610 + 15619, 134084610 + 31247, key), seed)?.let { Path.of(it).toAbsolutePath() }

            // A port and a path together are rejected; the `IllegalStateException` reaches the
            // catch at the end.
            check(port == null || path == null) { decrypt(134084610 + 15618, -134084610 - 31952, key) }

            if (port != null) {
                log.info(decrypt(134084610 + 15617, 134084610 + 23357, key) + port + decrypt(134084610 + 15616, 134084610 + 3562, key) + host)
                // When no host is given, a fixed host from the string table is used with the port.
                LicenseRecord.getInstance(project).get(host ?: decrypt(134084610 + 15615, -134084610 - 14921, key), port)
            }

            if (path == null) return
            log.info(decrypt(134084610 + 15614, 134084610 + 34261, key) + path)
            if (path.exists()) {
                log.info("$path" + decrypt(134084610 + 15629, -134084610 - 29104, key))
                // The temporary file is created in the same directory, so the move is a rename
                // within one file system and the old file is gone before the URL is written.
                val tmpFile = Files.createTempFile(path.parent, "", decrypt(134084610 + 15628, 134084610 + 18007, key)).toAbsolutePath()
                Files.move(path, tmpFile)
                log.info(decrypt(134084610 + 15625, -134084610 - 12084, key) + path + decrypt(134084610 + 15624, -134084610 - 18995, key) + tmpFile)
                Files.delete(tmpFile)
                log.info(decrypt(134084610 + 15623, 134084610 + 14244, key) + tmpFile)
            }

            val cwmSettings = service<CodeWithMeSystemSettings>()
            // `first` suspends until the settings flow emits a state that is not `Loading`, so
            // only the other three branches can be reached in practice.
            when (val config = cwmSettings.currentConfig.first { it !is LobbyServerConfiguration.Loading }) {
                LobbyServerConfiguration.Disabled -> error(decrypt(134084610 + 15635, 134084610 + 16154, key))
                is LobbyServerConfiguration.Public -> {
                    // `config` is the snapshot taken before this reset, so the URL logged next is
                    // still the old one.
                    if (config.url.isEditable && config.url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
                        log.error(decrypt(134084610 + 15633, 134084610 + 10133, key))
                        service<CodeWithMeSystemSettings>().setLobbyUrlToPropertiesComponent(URL(decrypt(134084610 + 15645, 134084610 + 29155, key)))
                    }
                    log.info(decrypt(134084610 + 15643, -134084610 - 31426, key) + config.url.serverURL)
                    // Blocks for up to one minute; a timeout throws and is handled by the catch
                    // below.
                    val lobbyUrl = LicenseRecord.getInstance(project).lobbyURI().toCompletableFuture()[1, TimeUnit.MINUTES]
                    log.info(decrypt(134084610 + 15642, 134084610 + 20677, key) + lobbyUrl + decrypt(134084610 + 15641, 134084610 + 23926, key) + path)
                    // The file contains only the URL text, with no trailing newline.
                    path.writeText(lobbyUrl.toString())
                    log.info(decrypt(134084610 + 15639, 134084610 + 10353, key) + lobbyUrl + decrypt(134084610 + 15638, 134084610 + 34672, key) + path)
                }

                is LobbyServerConfiguration.Enterprise -> {
                    error(decrypt(134084610 + 15634, 134084610 + 14481, key))
                }

                LobbyServerConfiguration.Loading -> error(decrypt(134084610 + 15644, -134084610 - 5744, key))
            }
        } catch (t: Throwable) {
            // Catching `Throwable` keeps any failure, including the `error` and `check` calls
            // above, from escaping the startup activity. The failure is logged with its message
            // and cause.
            Logger.getInstance(this::class.java).error(decrypt(134084610 + 15653, -134084610 - 32007, key) + t.message, t)
        }
    }
}
