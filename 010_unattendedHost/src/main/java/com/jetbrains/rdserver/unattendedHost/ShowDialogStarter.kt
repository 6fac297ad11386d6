package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the dialog that the command line names: the plugins or settings dialog, or one opened by an action.
 */
class ShowDialogStarter : ModernApplicationStarter() {
  /**
   * Not headless: the starter shows dialogs, so it needs a display.
   */
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null).message?.let(::println)
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    withContext(Dispatchers.EDT) {
      // The dialog is named by the second argument; with none, null is passed.
      ShowDialogStarterProcessExternalCommandLineClosure2(args.getOrNull(1), this@ShowDialogStarter).invoke(this)
    }

  fun invokeAction(actionId: String) {
    val actionManager = ActionManager.getInstance()
    // An unknown action id throws, naming the id.
    val action = checkNotNull(actionManager.getAction(actionId)) { "No action $actionId" }
    actionManager.tryToExecute(action)
  }
}
