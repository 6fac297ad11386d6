package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Zips the host's logs and the clients' log archives into the result file.
internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1(
  private val project: Project?,
  private val result: File,
  private val userLogs: List<Triple<File?, String, String?>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // use closes the archive even when adding a directory throws.
    Compressor.Zip(result).use { zip ->
      val prefixGenerator = UniqueNameGenerator()
      // "host" is claimed first, so a client whose name is also host gets a different prefix.
      zip.addDirectory(prefixGenerator.generateUniqueName("host"), File(PathManager.getLogPath()))
      archiveUserLogs(userLogs, prefixGenerator, zip)
    }
  }
}
