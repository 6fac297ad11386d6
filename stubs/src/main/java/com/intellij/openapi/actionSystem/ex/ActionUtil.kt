// Stand-in for the host platform's action helpers: updating and running an action, the key of its inline actions.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

object ActionUtil {
  @JvmField
  val INLINE_ACTIONS: Key<List<AnAction>> = Key.create("INLINE_ACTIONS")

  @JvmStatic
  fun updateAction(action: AnAction, e: AnActionEvent) = action.update(e)

  @JvmStatic
  fun performAction(action: AnAction, e: AnActionEvent) = action.actionPerformed(e)
}
