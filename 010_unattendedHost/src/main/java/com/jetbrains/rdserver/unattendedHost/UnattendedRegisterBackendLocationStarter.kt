package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.PathManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.file.Path

/**
 * Registers this installation in a distributions folder given on the command line: the folder gets a link to the
 * installation, then the application exits.
 */
class UnattendedRegisterBackendLocationStarter : ModernApplicationStarter() {
  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun start(args: List<String>) {
    val result = processExternalCommandLine(args, null)
    result.message?.let(::println)
    // This runs whatever the result's exit code.
    withContext(Dispatchers.EDT) { UnattendedRegisterBackendLocationStarterStartClosure2().invoke(this) }
  }

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // The folder is the second argument; without it, nothing is done and exit code 1 carries the
    // usage.
    val dist = args.getOrNull(1) ?: return CliResult(1, "Usage: <command> <distributions folder>")
    // Made absolute so fileName is the installation folder's name even if the home path is
    // relative.
    val ideHome = Path.of(PathManager.getHomePath()).toAbsolutePath()
    // The file work runs on the IO dispatcher, off the EDT.
    withContext(Dispatchers.IO) {
      val userProvidedDist = UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure2(Path.of(dist)).invoke(this)
      // The entry in the distributions folder takes the installation folder's name: home /opt/ide
      // with folder /d gives /d/ide.
      UnattendedRegisterBackendLocationStarterProcessExternalCommandLineClosure3(userProvidedDist.resolve(ideHome.fileName), ideHome).invoke(this)
    }
    return CliResult.OK
  }
}
