/*
 * Gathers diagnostic logs on the backend into a temporary zip, either for local use or for sending
 * to a connected client. collectLogsBackend can first pull archives from remote client sessions
 * concurrently, then creates a time-stamped temporary file and fills it in an IO context.
 * getLogsFromBackend asks non-owner sessions for consent on the EDT, collects the logs, and hands
 * the file to a transmission service that deletes it when sending ends. archiveUserLogs merges
 * per-client archives into one zip under unique prefixes. Texts and log messages come from
 * decryptString or DialogStrings.decrypt, which decode table entries lazily and cache them.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

// Encoded string table of this file, unpacked from two length-prefixed segments.
private val encryptedStrings: Array<String?> = unpackStrings(
  arrayOf("", ""),
  intArrayOf('"'.code, ' '.code),
  intArrayOf(14, 82),
  intArrayOf(14, 117, 107, 32, 71, 6, 98),
  24
)
/**
 * Cache parallel to encryptedStrings with the same 24 slots, so every index computed by
 * decryptEntry for this table must stay below 24.
 */
private val decryptedStrings = arrayOfNulls<String>(24)

/**
 * File-wide logger keyed on BackendDiagnosticsHost, shared by the collection and transmission
 * functions below.
 */
private val logger = logger<BackendDiagnosticsHost>()

// Seed per first character of an encoded entry.
private val STRING_SEEDS = intArrayOf(
  201, 218, 141, 229, 134, 219, 107, 197, 222, 113,
  237, 190, 87, 8, 81, 118, 84, 167, 242, 224,
  29, 155, 34, 74, 79, 140, 89, 160, 133, 136,
  96, 12, 184, 59, 223, 121, 207, 166, 112, 169,
  54, 43, 175, 203, 253, 101, 235, 62, 192, 116,
  230, 146, 45, 196, 50, 255, 14, 165, 75, 145,
  47, 83, 240, 35, 120, 164, 18, 236, 60, 19,
  94, 58, 168, 1, 191, 22, 33, 40, 157, 2,
  0, 78, 183, 80, 233, 7, 231, 37, 32, 4,
  205, 144, 249, 30, 179, 189, 154, 186, 228, 36,
  49, 147, 195, 106, 73, 53, 135, 187, 139, 193,
  239, 178, 55, 220, 95, 173, 46, 151, 217, 198,
  26, 161, 245, 254, 243, 3, 117, 226, 251, 11,
  41, 250, 64, 88, 27, 16, 115, 246, 129, 17,
  125, 71, 23, 172, 100, 21, 77, 86, 108, 142,
  104, 132, 206, 70, 56, 199, 67, 124, 216, 6,
  227, 209, 247, 69, 158, 215, 156, 210, 91, 152,
  248, 221, 65, 170, 137, 5, 105, 110, 130, 111,
  162, 15, 114, 212, 181, 13, 92, 128, 171, 188,
  44, 159, 68, 176, 202, 28, 234, 163, 20, 252,
  204, 119, 9, 93, 39, 25, 126, 66, 153, 225,
  150, 200, 182, 51, 148, 97, 244, 194, 76, 177,
  42, 149, 63, 31, 48, 122, 174, 102, 24, 10,
  99, 138, 72, 123, 57, 211, 85, 38, 213, 52,
  131, 208, 109, 214, 143, 98, 238, 232, 185, 241,
  103, 127, 61, 180, 82, 90
)

// Strings of the guest confirmation dialog, unpacked on first use.
private object DialogStrings {
  // Separate five-entry table with its own cache, seeds and mask 0x5708, so its indices do not
  // collide with the file-level table.
  private val encrypted: Array<String?> = unpackStrings(
    arrayOf("", ""),
    intArrayOf('/'.code, '\u0018'.code),
    intArrayOf(113, 53),
    intArrayOf(20, 38, 2, 41, 15, 127, 12),
    5
  )
  private val decrypted = arrayOfNulls<String>(5)
  // Seed table indexed by the low byte of an entry's first character, hence 256 values.
  private val seeds = intArrayOf(
    129, 177, 119, 189, 136, 113, 31, 160, 221, 1,
    148, 107, 70, 53, 223, 252, 58, 154, 33, 81,
    2, 250, 83, 82, 74, 162, 71, 164, 4, 207,
    200, 215, 52, 149, 247, 178, 99, 106, 120, 191,
    50, 18, 219, 143, 126, 228, 6, 96, 59, 201,
    202, 255, 0, 25, 147, 8, 237, 166, 68, 57,
    155, 152, 145, 91, 29, 39, 66, 56, 175, 227,
    45, 187, 28, 194, 111, 34, 35, 11, 203, 49,
    7, 168, 67, 61, 40, 14, 224, 100, 161, 46,
    101, 80, 180, 102, 54, 43, 64, 118, 135, 235,
    169, 230, 130, 73, 90, 205, 76, 41, 85, 95,
    212, 133, 195, 92, 108, 89, 197, 181, 23, 216,
    69, 244, 5, 249, 182, 20, 21, 51, 176, 105,
    65, 233, 218, 72, 123, 9, 127, 22, 248, 93,
    128, 156, 217, 241, 140, 192, 97, 109, 242, 30,
    251, 16, 190, 142, 17, 47, 55, 110, 208, 231,
    75, 37, 78, 239, 48, 132, 13, 226, 159, 12,
    179, 86, 172, 243, 114, 77, 206, 211, 150, 62,
    193, 84, 204, 88, 214, 171, 229, 112, 44, 254,
    174, 42, 144, 146, 225, 184, 19, 139, 79, 141,
    15, 185, 213, 157, 125, 103, 131, 115, 138, 27,
    87, 183, 3, 24, 210, 26, 117, 238, 188, 167,
    165, 158, 186, 137, 232, 32, 222, 63, 236, 245,
    198, 153, 220, 60, 10, 209, 163, 170, 98, 173,
    199, 240, 124, 246, 116, 121, 196, 122, 134, 38,
    104, 94, 253, 151, 234, 36
  )

  fun decrypt(i: Int, i1: Int, i2: Int): String = decryptEntry(encrypted, decrypted, seeds, 0x5708, i, i1, i2)
}

// Splits each packed segment into length-prefixed entries and unmasks them with the segment's key.
private fun unpackStrings(segments: Array<String>, firstLengths: IntArray, keys: IntArray, masks: IntArray, count: Int): Array<String?> {
  // Entries are written sequentially across all segments, so count must cover the total number of
  // entries in every segment.
  val result = arrayOfNulls<String>(count)
  var index = 0
  for (segment in segments.indices) {
    val packed = segments[segment]
    var start = 0
    // Only the first entry's length comes from firstLengths; each later entry is preceded by one
    // character whose code is its length.
    var length = firstLengths[segment]
    while (true) {
      val chars = packed.substring(start, start + length).toCharArray()
      for (j in chars.indices) {
        // Each character is XORed with the segment key combined with a mask that cycles every
        // seven positions, e.g. position 8 uses masks[1].
        chars[j] = (chars[j].code xor (keys[segment] xor masks[j % 7])).toChar()
      }
      result[index++] = String(chars).intern()
      start += length
      // Reaching the end of the packed segment ends it; otherwise the next character is read as
      // the following entry's length and skipped.
      if (start >= packed.length) break
      length = packed[start].code
      start++
    }
  }
  return result
}

// Decodes an entry of the given table once and caches it.
private fun decryptEntry(encrypted: Array<String?>, decrypted: Array<String?>, seeds: IntArray, mask: Int, i: Int, i1: Int, i2: Int): String {
  // The table index is i XOR i2 XOR the per-table mask, truncated to 16 bits, so i1 only affects
  // the keys and not which entry is chosen.
  val index = (i xor i2 xor mask) and 0xffff
  if (decrypted[index] == null) {
    val chars = encrypted[index]!!.toCharArray()
    val seed = seeds[chars[0].code and 0xff]
    val pair = i1 xor i2
    // Even and odd keys are the low and high bytes of i1 XOR i2 minus the seed, wrapped into
    // 0..255; for example a low byte 10 with seed 30 gives -20, corrected to 236.
    var evenKey = (pair and 0xff) - seed
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((pair and 0xffff) ushr 8) - seed
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions use separate rolling keys; after each character the key is rotated
    // right by three bits within a byte and XORed with the decoded character, so each output
    // depends on earlier ones of the same parity.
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
    // Interned and cached, so later calls with the same index skip decoding; the cache has no
    // locking, and concurrent first calls may each decode and store equal strings.
    decrypted[index] = String(chars).intern()
  }
  return decrypted[index]!!
}

/**
 * Binds decryptEntry to the file-level table, cache, seeds and mask.
 */
private fun decryptString(i: Int, i1: Int, i2: Int): String =
  decryptEntry(encryptedStrings, decryptedStrings, STRING_SEEDS, 0xffffd467.toInt(), i, i1, i2)

/**
 * With collectClientLogs set, client archives are gathered under a cancellable progress first,
 * then the archive is written under a non-cancellable one and the temporary file is returned.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // The Long literal is cut to its low 32 bits and passed as the third argument to every decode
  // call in this function.
  val stringKey = 118649538452710L.toInt()
  val userLogs = if (collectClientLogs) {
    withProgress(project, IdeBundle.message(decryptString(-1066909800 - -2281, 1066909800 + 11633, stringKey)), true) {
      collectClientLogs()
    }
  } else emptyList()

  // The name starts with one of two table entries chosen by AppMode.isRemoteDevHost, then another
  // entry, then the current time formatted with a SimpleDateFormat pattern taken from the table.
  val fileName = (if (AppMode.isRemoteDevHost()) decryptString(-1066909800 - -2283, -1066909800 - -5121, stringKey)
                  else decryptString(-1066909800 - -2282, -1066909800 - 3026, stringKey)) +
                 decryptString(-1066909800 - -2284, -1066909800 - -5698, stringKey) +
                 SimpleDateFormat(decryptString(-1066909800 - -2285, 1066909800 + 8572, stringKey)).format(Date())
  // The last argument asks for the temporary file to be deleted on JVM exit.
  val result = FileUtil.createTempFile(fileName, decryptString(-1066909800 - -2287, -1066909800 - -1108, stringKey), true)
  withProgress(project, IdeBundle.message(decryptString(-1066909800 - -2289, 1066909800 + 9132, stringKey)), false) {
    // The project, target file and collected client archives are passed into work that runs in the
    // IO dispatcher's context.
    withContext(Dispatchers.IO, BackendDiagnosticsUtilCollectLogsBackendClosure2x1(project, result, userLogs))
  }
  return result
}

/**
 * With a project, the action runs under a background progress indicator; without one it runs in a
 * plain coroutineScope with no visible progress.
 */
internal suspend fun <T> withProgress(
  project: Project?,
  title: String,
  cancellable: Boolean,
  action: suspend CoroutineScope.() -> T,
): T {
  return if (project != null) {
    withBackgroundProgress(project, title, cancellable, action)
  }
  else {
    coroutineScope(action)
  }
}

private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val currentAppSession = ClientSessionsUtil.getCurrentSession(application)
  // takeIf yields null for a local session, so only a remote current session excludes its own
  // client below.
  val onlyLocalClient = currentAppSession.clientId.takeIf { currentAppSession.isRemote }
  // Remote project sessions across all projects of the current session are reduced to their app
  // sessions; distinct drops duplicates when one client has joined several projects.
  val remoteAppSessions = currentAppSession.projectSessions.flatMap {
    ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE)
  }.filter {
    it.clientId != onlyLocalClient
  }.map { it.appSession }.distinct()

  // The reporter is sized to the number of sessions, and each session is processed concurrently by
  // mapConcurrent.
  return reportProgress(remoteAppSessions.size) { reporter ->
    remoteAppSessions.mapConcurrent(BackendDiagnosticsUtilCollectClientLogsClosure2x1(reporter))
  }.toList()
}

/**
 * Adds each user log archive to [compressor] under a unique prefix, deletes the temporary archive
 * and logs the error reported for it, if any.
 */
internal fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor: Compressor.Zip) {
  val stringKey = 127512652072929L.toInt()
  for ((compressed, compressedName, errorMessage) in userLogs) {
    // The sanitized name is made unique, so two clients with the same name get separate prefixes
    // inside the zip.
    val name = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(compressedName))
    if (compressed != null) {
      compressor.addAllFromZip(compressed.toPath(), name)
      // The temporary client archive is removed once its entries have been copied.
      compressed.toPath().deleteTempDirectory()
    }
    // An entry can carry both an archive and an error message; the error is logged regardless of
    // whether an archive was present.
    if (errorMessage != null) {
      logger.error(decryptString(632019540 - (-14644).toChar().code, 632019540 - 32337, stringKey) + compressedName +
                   decryptString(632019540 - (-14645).toChar().code, 632019540 - (-10700).toChar().code, stringKey) + errorMessage)
    }
  }
}

/**
 * Reads the fingerprint items stored at the project fingerprint file path and keeps only their
 * fingerprint values.
 */
fun getFingerprints(): FingerprintsData {
  val fingerprintJsonManager = FingerprintJsonManager()
  val fingerprints = fingerprintJsonManager.getFingerprints(fingerprintJsonManager.projectFingerprintFilePath, true)
  val fingerprint = fingerprints.map { fingerprintItem -> fingerprintItem.fingerprint }

  return FingerprintsData(fingerprint)
}

/**
 * Returns null when the session declines, collection throws or transmission setup throws;
 * otherwise returns the request's name and UUID while the file is still being sent.
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val stringKey = 65767965755487L.toInt()
  logger.info(decryptString(868469820 - 28692, 868469820 - (-25097).toChar().code, stringKey))
  val clientDescription = session.name
  if (!askForLogCollection(projectId, session, clientDescription)) {
    return null
  }
  val outFile = try {
    // A null projectId gives a null project, so collection runs without visible progress.
    val project = projectId?.toProject()
    collectLogsBackend(project, true)
  }
  catch (e: Throwable) {
    logger.warn(decryptString(868469820 - 28689, 868469820 - (-19482).toChar().code, stringKey), e)
    return null
  }
  try {
    // The transmission service for this session is obtained on the EDT.
    val transmissionService = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(session))
    val fileRequest = FileTransmissionRequest(decryptString(868469820 - 28691, -868469820 - -(-14688).toChar().code, stringKey),
                                              UUID.randomUUID())
    // handleAsync ignores both result and exception, so the temporary file is deleted whether
    // sending succeeds or fails.
    transmissionService.sendFileAsync(outFile, fileRequest).handleAsync { _, _ ->
      outFile.toPath().deleteTempDirectory()
    }
    // Returned immediately after sending starts, so the receiver can match the incoming file by
    // name and UUID.
    return LogFileData(fileRequest.name, fileRequest.uuid)
  } catch (e: Throwable) {
    logger.warn(decryptString(868469820 - 28689, 868469820 - (-19482).toChar().code, stringKey), e)
    return null
  }
}

/**
 * Owners are accepted without a dialog; other sessions get a modal OK/Cancel dialog on the EDT,
 * run with the local ClientId as context element.
 */
internal suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {
  // session is owned by current user
  if (session.isOwner) return true
  // we should ask a guest for a confirmation before collecting logs
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      val stringKey = 3687453607711L.toInt()
      val project = projectId?.toProject()
      // The message is formatted with the client description and the log directory path; only the
      // OK button returns true, Cancel and closing return false.
      Messages.showOkCancelDialog(
        project,
        SplitBackendBundle.message(DialogStrings.decrypt(-1923321180 - -7538, -1923321180 - -4821, stringKey), clientDescription, PathManager.getLogPath()),
        PlatformSplitBundle.message(DialogStrings.decrypt(-1923321180 - -7536, 1923321180 - (-32224).toChar().code, stringKey)),
        SplitBackendBundle.message(DialogStrings.decrypt(-1923321180 - -7535, -1923321180 - -10431, stringKey)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon()
      ) == Messages.OK
    }
  }
}

/**
 * Requests a log from the client's BackendDiagnosticsHost, throwing LogTransmissionException if no
 * request comes back; otherwise the remaining work, given the request, session name and session,
 * runs inside an indeterminate progress step.
 */
internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val stringKey = 37508084089722L.toInt()
  val sessionName = session.name
  val fileRequest = BackendDiagnosticsHost.getInstance(session).getLog()
                    ?: throw LogTransmissionException(decryptString(-134739960 - -(-28928).toChar().code, 134739960 - (-21970).toChar().code, stringKey))

  return indeterminateStep(IdeBundle.message(decryptString(-134739960 - -(-28925).toChar().code, -134739960 - -(-2549).toChar().code, stringKey)),
                           BackendDiagnosticsUtilGetLogsFromClientClosure2(fileRequest, sessionName, session))
}
