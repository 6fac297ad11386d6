// Stands in for the host platform's command produced by an intention: a closed set of kinds.
package com.intellij.modcommand

sealed interface ModCommand {
  companion object {
    /** A command that shows an error message. */
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)
  }
}
