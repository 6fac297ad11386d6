// Stand-in for the host platform's upload of logs to its maker's service, which can't be reached here: the file is
// copied into the uploads folder of the system folder, under the id that the upload returns.
package com.intellij.ide.logsUploader

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

object LogUploader {
  fun uploadFile(file: Path): String {
    val id = UUID.randomUUID().toString()
    val uploads = Files.createDirectories(PathManager.getSystemDir().resolve("uploads"))
    Files.copy(file, uploads.resolve(id))
    return id
  }
}
