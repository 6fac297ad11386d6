package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isRegularFile
import kotlin.io.path.relativeTo

/**
 * Zips the host's logs; with the remote ones, the clients' logs that were saved in the log folder come along.
 */
class CWMBackendCollectZippedLogsWithRemoteAction {
  /**
   * The caller owns the returned temporary zip; nothing here deletes it.
   */
  fun collectLogs(project: Project, withRemote: Boolean): File {
    val logDir = PathManager.getLogDir()
    val zip = Files.createTempFile("logs-", ".zip")
    // A missing log folder still yields a valid, empty zip.
    ZipOutputStream(Files.newOutputStream(zip)).use { out ->
      if (Files.isDirectory(logDir)) {
        // The walk stream holds directory handles, so use closes it. Entry names are relative to
        // the log folder, e.g. remote/client.log.
        Files.walk(logDir).use { paths ->
          paths.filter { it.isRegularFile() }
            .filter { withRemote || !it.relativeTo(logDir).startsWith(REMOTE_LOGS_DIR) }
            .forEach { path ->
              out.putNextEntry(ZipEntry(path.relativeTo(logDir).toString()))
              Files.copy(path, out)
              out.closeEntry()
            }
        }
      }
    }
    return zip.toFile()
  }

  /**
   * Without withRemote, every file under this folder of the log folder is left out.
   */
  companion object {
    /** The folder of the log folder that holds the clients' logs. */
    const val REMOTE_LOGS_DIR: String = "remote"
  }
}
