// Stands in for the host platform's executor of commands: it records what it carried out.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  val executed: MutableList<ModCommand> = mutableListOf()

  /**
   * Only records the command; the platform carries it out.
   */
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    executed += command
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    executed += command
    val error = (command as? ModDisplayMessage)?.takeIf { it.kind == ModDisplayMessage.MessageKind.ERROR }?.messageText
    return object : ModCommandExecutor.BatchExecutionResult {
      override val message: String? = error
    }
  }
}
