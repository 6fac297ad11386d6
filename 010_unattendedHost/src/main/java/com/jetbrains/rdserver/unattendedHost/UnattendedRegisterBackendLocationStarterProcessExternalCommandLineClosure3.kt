/*
 * Wraps creating a symbolic link from linkPath to ideHome as a suspend function that returns the
 * link's path.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure3(
  private val linkPath: Path,
  private val ideHome: Path
) : suspend (CoroutineScope) -> Path {
  /**
   * This throws if something already exists at linkPath or if the platform does not support
   * symbolic links.
   */
  override suspend fun invoke(scope: CoroutineScope): Path = Files.createSymbolicLink(linkPath, ideHome)
}
