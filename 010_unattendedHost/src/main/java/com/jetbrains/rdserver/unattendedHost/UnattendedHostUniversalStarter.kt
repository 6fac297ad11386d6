/*
 * Starts the IDE as an unattended remote-development host, then hands control to another
 * application starter chosen from the remaining arguments. The first argument is always dropped,
 * and the rest are passed through stripRemoteDevArguments before any delegate or command-line
 * processor sees them. Both premain and start run the matching UnattendedStarterUtil setup before
 * delegating. The start method also picks a coroutine context that fits the delegate's modality.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.Port
import com.jetbrains.rdserver.ports.Ports
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {
  
  private fun getCleanedArguments(args: List<String>): List<String> {
    return UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()
  }

  /**
   * The first cleaned argument is looked up as a starter command; if it is absent or unknown, a
   * plain IdeStarter is used, so an empty argument list opens the IDE.
   */
  private fun getDelegateStarter(args: List<String>): ApplicationStarter {
      val command = args.getOrNull(0)

      if (command != null) {
        val matchingStarter = ApplicationStarter.findStarter(command)
        if (matchingStarter != null) {
          return matchingStarter
        }
      }

      return IdeStarter()
    }

  open val defaultPort: Port = Ports.DEFAULT

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()

    val cleanArgs = getCleanedArguments(args)

    getDelegateStarter(cleanArgs).premain(cleanArgs)
  }

  open suspend fun beforeDelegatingInStart(args: List<String>) {}

  override suspend fun start(args: List<String>) {
    // This receives the arguments without the leading command, but before stripRemoteDevArguments
    // is applied.
    UnattendedStarterUtil.start(defaultPort, args.drop(1))

    val cleanArgs = getCleanedArguments(args)

    // This is a subclass hook that runs after host setup and before the delegate starter is
    // chosen.
    beforeDelegatingInStart(cleanArgs)

    val starter = getDelegateStarter(cleanArgs)

    if (starter is ModernApplicationStarter) {
      starter.start(cleanArgs)
    } else {
      // Legacy starters run on the EDT unless they declare NOT_IN_EDT, and ANY_MODALITY
      // additionally lets them run while modal dialogs are showing.
      val context: CoroutineContext = when (starter.requiredModality) {
        ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
        ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
        else -> Dispatchers.EDT
      }

      withContext(context) {
        starter.main(cleanArgs)
      }
    }
  }

  override val isHeadless: Boolean = false

  override fun canProcessExternalCommandLine(): Boolean {
    return true
  }

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    // Strip away RemoteDev arguments
    val cleanArgs = getCleanedArguments(args)

    val task = CommandLineProcessor.processExternalCommandLine(cleanArgs, currentDirectory)

    // This suspends until the processor's future completes, then returns its result to the
    // external caller.
    return task.future.await()
  }
}
