// Stand-in for the host platform's store of the fingerprints of the opened projects, one per line of its file.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

class FingerprintJsonManager {
  class FingerprintItem(fingerprint: String) : Fingerprint(fingerprint)

  val projectFingerprintFilePath: Path get() = PathManager.getConfigDir().resolve("fingerprints.json")

  fun writeSessionFingerprint(fingerprint: Fingerprint) {
    val file = PathManager.getLogDir().resolve(SESSIONS_JSON)
    Files.createDirectories(file.parent)
    Files.writeString(file, fingerprint.fingerprint + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND)
  }

  fun getFingerprints(path: Path, createIfMissing: Boolean): List<FingerprintItem> {
    if (!Files.exists(path)) return emptyList()
    return Files.readAllLines(path).filter { it.isNotBlank() }.map { FingerprintItem(it.trim()) }
  }

  companion object {
    const val SESSIONS_JSON: String = "sessions.json"
  }
}
