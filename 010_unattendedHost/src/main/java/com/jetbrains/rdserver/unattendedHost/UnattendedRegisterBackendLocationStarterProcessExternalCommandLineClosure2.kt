/*
 * Wraps directory creation as a suspend function, so the caller can run it in a coroutine scope
 * and get back the created path.
 */
package com.jetbrains.rdserver.unattendedHost

import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path

internal class UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure2(
  private val userProvidedDist: Path
) : suspend (CoroutineScope) -> Path {
  /**
   * createDirectories also makes any missing parent directories and does not fail if the directory
   * already exists.
   */
  override suspend fun invoke(scope: CoroutineScope): Path = Files.createDirectories(userProvidedDist)
}
