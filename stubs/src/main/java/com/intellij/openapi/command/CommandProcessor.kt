// Stand-in for the host platform's command processor: runs a command (an undoable unit of changes).
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

open class CommandProcessor {
  @Volatile
  var currentCommandName: String? = null
    private set

  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false

  /**
   * Only runs the command and sets its name; the platform also tells command listeners and records
   * undo.
   */
  fun executeCommand(project: Project?, command: Runnable, name: String?, groupId: Any?) {
    val outer = currentCommandName
    currentCommandName = name ?: ""
    try { command.run() } finally { currentCommandName = outer }
  }

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic
    fun getInstance(): CommandProcessor = instance
  }
}
