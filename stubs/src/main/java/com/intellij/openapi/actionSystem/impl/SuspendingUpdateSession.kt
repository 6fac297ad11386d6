// Stand-in for the host platform's session of one suspending update of action groups.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

interface SuspendingUpdateSession {
  suspend fun presentation(action: AnAction): Presentation

  /** The group's visible children. */
  suspend fun expandedChildrenEx(group: ActionGroup): List<AnAction>
}
