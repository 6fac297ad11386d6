package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import java.nio.file.Files
import java.nio.file.Path

/**
 * Checks the folder that the host runs from: clients find the host's installation by it.
 */
object CustomInstallPathHelper {
  private val LOG = logger<CustomInstallPathHelper>()

  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    // A missing folder is only logged; start goes on.
    if (!Files.isDirectory(home)) {
      LOG.warn("The installation folder $home does not exist")
    }
  }
}
