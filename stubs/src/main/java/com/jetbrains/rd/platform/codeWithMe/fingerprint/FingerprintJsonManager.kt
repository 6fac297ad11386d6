// Stand-in for the host platform's store of the fingerprints of the opened projects, one per line of its file.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

class FingerprintJsonManager {
  class FingerprintItem(val fingerprint: String)

  val projectFingerprintFilePath: Path get() = PathManager.getConfigDir().resolve("fingerprints.json")

  fun getFingerprints(path: Path, createIfMissing: Boolean): List<FingerprintItem> {
    if (!Files.exists(path)) return emptyList()
    return Files.readAllLines(path).filter { it.isNotBlank() }.map { FingerprintItem(it.trim()) }
  }
}
