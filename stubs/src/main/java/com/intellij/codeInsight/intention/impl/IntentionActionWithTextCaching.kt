// Stands in for the host platform's intention of the Alt+Enter menu: its action, its sub-actions and where it fixes.
package com.intellij.codeInsight.intention.impl

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.actionSystem.ShortcutSet

class IntentionActionWithTextCaching(val action: IntentionAction, val optionActions: List<IntentionAction> = emptyList(),
                                     val fixOffset: Int = -1) {
  companion object {
    private val shortcuts = java.util.concurrent.ConcurrentHashMap<IntentionAction, ShortcutSet>()

    fun bindShortcut(action: IntentionAction, shortcut: ShortcutSet) {
      shortcuts[action] = shortcut
    }

    @JvmStatic
    fun getShortcutSet(action: IntentionAction): ShortcutSet? = shortcuts[action]
  }
}
