// Stands in for the host platform's intention that wraps another.
package com.intellij.codeInsight.intention

interface IntentionActionDelegate {
  val delegate: IntentionAction

  companion object {
    /** The innermost wrapped intention. */
    @JvmStatic
    fun unwrap(action: IntentionAction): IntentionAction = if (action is IntentionActionDelegate) unwrap(action.delegate) else action
  }
}
