// Stand-in for the host platform's handler of a second instance's command line: the starter registered for the
// command takes it.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object CommandLineProcessor {
  class CommandLineProcessorResult(val future: Deferred<CliResult>)

  @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    /**
     * Files fail with code 1 here too; the platform opens them.
     */
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    if (starter == null || !starter.canProcessExternalCommandLine()) {
      return CommandLineProcessorResult(CompletableDeferred(CliResult(1, "Unknown command: ${args.firstOrNull()}")))
    }
    return CommandLineProcessorResult(GlobalScope.async { starter.processExternalCommandLine(args, currentDirectory) })
  }
}
