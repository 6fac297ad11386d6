/*
 * Collects extra log folders for upload and sorts them into two labelled groups, split by whether
 * each folder shares a session fingerprint with the current project. The log directory's own name,
 * tested against a pattern, decides which directory is scanned and which subfolder is the
 * client's. Each subfolder whose name fits the pattern is then compared by fingerprint against the
 * project. Labels and the pattern come from a string table built once in the companion initializer
 * and decoded lazily by index.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.ide.logsUploader.LogProvider.LogsEntry
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import java.nio.file.Path
import kotlin.io.path.name
import kotlin.io.resolve

class ThinClientLogProvider : LogProvider {
  companion object {
    const val GET_FINGERPRINTS_TIMEOUT = 10

    // per-character mask applied to each packed chunk of the string table
    private val CHUNK_MASK = intArrayOf(117, 7, 65, 123, 57, 60, 78)

    // key offsets selected by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      107, 116, 106, 172, 13, 225, 235, 61, 187, 182, 137, 32, 218, 142, 214, 133,
      206, 153, 11, 49, 147, 180, 100, 28, 135, 5, 121, 173, 89, 233, 239, 251,
      141, 93, 177, 185, 200, 127, 33, 151, 188, 34, 30, 158, 143, 123, 167, 145,
      115, 164, 58, 7, 140, 46, 183, 228, 87, 104, 249, 64, 126, 50, 108, 88,
      125, 17, 16, 95, 114, 222, 242, 109, 36, 1, 80, 230, 157, 98, 122, 240,
      205, 42, 22, 84, 39, 10, 156, 0, 97, 44, 82, 217, 77, 171, 194, 241,
      184, 175, 31, 192, 75, 246, 191, 129, 198, 169, 26, 255, 111, 68, 15, 165,
      14, 208, 245, 21, 221, 79, 203, 138, 41, 119, 210, 51, 3, 117, 227, 168,
      60, 8, 193, 96, 103, 43, 150, 2, 163, 226, 35, 148, 120, 237, 229, 56,
      149, 92, 101, 85, 170, 211, 37, 12, 102, 86, 253, 202, 45, 236, 152, 40,
      216, 250, 162, 209, 53, 48, 78, 25, 159, 20, 186, 59, 179, 110, 118, 27,
      160, 155, 4, 207, 254, 248, 76, 23, 139, 112, 66, 154, 196, 105, 238, 215,
      181, 243, 204, 62, 178, 70, 252, 94, 128, 54, 144, 174, 231, 113, 6, 195,
      65, 99, 247, 57, 176, 18, 161, 38, 212, 201, 73, 189, 81, 69, 244, 9,
      234, 146, 91, 132, 130, 131, 197, 63, 52, 83, 219, 124, 71, 136, 19, 190,
      90, 223, 74, 134, 224, 199, 166, 47, 29, 67, 55, 213, 72, 24, 232, 220
    )

    /**
     * Masked strings built by the initializer; `decryptString` reads them by index and never
     * changes them.
     */
    private val encodedStrings: Array<String?>
    /**
     * Lazily filled cache, same size as the table, so each string is decoded at most once.
     */
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(5)
      var count = 0
      // the table is packed into two blobs of length-prefixed chunks, each masked with its own key
      var packed = ""
      var chunkLength = 53
      var chunkKey = 45
      var onSecondBlob = false
      var position = -1
      // Each pass reads one chunk and unmasks every character with the chunk key XOR the mask
      // entry at its position modulo 7. The character after the chunk gives the next chunk's
      // length. When a blob runs out, the loop moves to the second blob with its own starting
      // length and key, and stops once that one is also used up.
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (chunkKey xor CHUNK_MASK[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < packed.length) {
          chunkLength = packed[position].code
          continue
        }
        if (onSecondBlob) {
          break
        }
        packed = ""
        chunkLength = 5
        chunkKey = 96
        onSecondBlob = true
        position = -1
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(5)
    }

    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The id and the key are combined into a table index and reduced to 16 bits, so only the
      // pair, not either value alone, picks the entry.
      val index = (id xor key xor 0x1229) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first masked character chooses an offset, which both running keys
        // subtract.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        // The even key comes from the low byte of seed XOR key, the odd key from the next byte.
        // Both are kept in 0..255; for example, a byte of 10 with offset 20 gives -10, wrapped to
        // 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each use their own running key. After each character, that key is
        // rotated right by three bits within a byte and XORed with the decoded character, so every
        // output depends on all earlier ones at the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  override fun getAdditionalLogFiles(project: Project?): List<LogsEntry> {
    val logDirRegex = decryptString(-403899015, -403909176, -403902640).toRegex()
    val logPath = PathManager.getLogDir()
    // If the log directory's name fits the pattern, it is treated as a client folder and its
    // parent is scanned; otherwise the directory itself is scanned and there is no client folder.
    val clientLogPath: Path?
    val hostLogPath: Path?
    if (!logDirRegex.matches(logPath.name)) {
      hostLogPath = logPath
      clientLogPath = null
    }
    else {
      clientLogPath = logPath
      hostLogPath = logPath.parent
    }

    try {
      val fingerprintsData: FingerprintsData? = if (project != null) {
        // Fingerprints are fetched only when a project is given. Without one, `clientFingerprints`
        // stays null and the folder-name fallback below applies.
        runBlockingCancellable(ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project))
      }
      else null
      val clientFingerprints = fingerprintsData?.fingerprints

      val tcClientLogEntries: MutableList<Path> = mutableListOf()
      val tcHostLogEntries: MutableList<Path> = mutableListOf()

      // If the directory can't be listed, a single entry holding just the scanned path is
      // returned.
      val files = hostLogPath!!.toFile().listFiles() ?: return listOf(LogsEntry("", listOf(hostLogPath)))

      files.forEach { file ->
        if (file.isDirectory) {
          // Plain files and folders whose names don't fit the pattern are skipped.
          val sessionsJson = if (logDirRegex.matches(file.name)) {
            file.resolve(FingerprintJsonManager.SESSIONS_JSON)
          }
          else {
            return@forEach
          }

          val allFingerprints = if (sessionsJson.exists()) {
            FingerprintJsonManager().getFingerprints(sessionsJson.toPath(), false)
          }
          else emptyList()

          // check if thin client and server have mutual session
          if (hasMatchingFp(allFingerprints, clientFingerprints) || (clientFingerprints == null && file.name == clientLogPath?.name)) {
            tcHostLogEntries.add(file.toPath())
          }
          else {
            tcClientLogEntries.add(file.toPath())
          }
        }
      }

      val serverLogsEntry = LogsEntry(decryptString(-403899013, 403905102, -403902640), tcHostLogEntries)
      val clientLogsEntry = LogsEntry(decryptString(-403899014, -403925094, -403902640), tcClientLogEntries)

      return listOf(serverLogsEntry, clientLogsEntry)
    }
    catch (e: Exception) {
      // Any exception during the scan is logged, and the method then returns an empty list.
      LOG.error(decryptString(-403899011, -403913395, -403902640), e)
    }

    return emptyList()
  }

  /**
   * True only when the second list is non-null and non-empty and some entry of the first list has
   * a fingerprint string found in it.
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>?, hostFingerprints: List<String>?): Boolean {
    if (hostFingerprints.isNullOrEmpty()) {
      return false
    }

    return clientFingerprints?.any { it.fingerprint in hostFingerprints } ?: false
  }
}
