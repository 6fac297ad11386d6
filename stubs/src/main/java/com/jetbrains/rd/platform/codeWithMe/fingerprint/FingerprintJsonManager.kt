// Stand-in for the host platform's store of session fingerprints: one line per session in the log folder.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

class FingerprintJsonManager {
  fun writeSessionFingerprint(fingerprint: Fingerprint) {
    val file = PathManager.getLogDir().resolve(SESSIONS_JSON)
    Files.createDirectories(file.parent)
    Files.writeString(file, fingerprint.fingerprint + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND)
  }

  fun getFingerprints(file: Path, ignoreErrors: Boolean): List<Fingerprint> =
    Files.readAllLines(file).filter { it.isNotBlank() }.map(::Fingerprint)

  companion object {
    const val SESSIONS_JSON: String = "sessions.json"
  }
}
