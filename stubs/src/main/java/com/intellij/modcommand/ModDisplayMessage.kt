// Stands in for the host platform's command showing a message.
package com.intellij.modcommand

data class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  enum class MessageKind { INFORMATION, ERROR }
}
