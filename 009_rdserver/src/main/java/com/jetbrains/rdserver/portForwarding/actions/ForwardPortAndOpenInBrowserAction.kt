/*
 * Offers an action on a port-forwarding suggestion that forwards the suggested port and then opens
 * it in a browser. update hides the action once ForwardPortAction reports the suggested host port
 * as forwarded, and sets its label from a bundle message. actionPerformed needs both a suggestion
 * and a project; it forwards the port and queues the browser opening with the port that forwarding
 * returned.
 */
package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion

class ForwardPortAndOpenInBrowserAction : DumbAwareAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun update(e: AnActionEvent) {
    // Without a suggestion the presentation is left as it was.
    val suggestion: Suggestion = e.getData(PortForwardingDataKeys.SUGGESTION) ?: return
    val isPortAlreadyForwarded = ForwardPortAction.isPortForwarded(suggestion.suggestedHostPort)
    e.presentation.isVisible = !isPortAlreadyForwarded
    e.presentation.text = PlatformSplitBundle.message(messageKey)
  }

  override fun actionPerformed(e: AnActionEvent) {
    val suggestion: Suggestion = e.getData(PortForwardingDataKeys.SUGGESTION) ?: return
    val project = e.project ?: return
    // A null result ends the action, so the browser opens only for a port that forwarding
    // returned.
    val port = ForwardPortAction.forwardPortForSuggestion(suggestion, project) ?: return
    getApplication().invokeLater { OpenInBrowserAction.openInBrowser(port) }
  }

  companion object {
    private val messageKey: String = decode("")

    // XOR-decodes an obfuscated string literal with a repeating 7-value key
    private fun decode(encoded: String): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        val key = when (i % 7) {
          0 -> 57
          1 -> 13
          2 -> 34
          3 -> 100
          4 -> 92
          5 -> 103
          else -> 29
        }
        // Each char is XORed with its position's key xor 4; index 8 gives 8 % 7 = 1, key 13, mask
        // 13 xor 4 = 9.
        chars[i] = (chars[i].code xor (4 xor key)).toChar()
      }
      return String(chars).intern()
    }
  }
}
