// Stand-in for the host platform's session of one suspending update of action groups.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

open class SuspendingUpdateSessionInternal(private val event: AnActionEvent) {
  open suspend fun childrenEx(group: ActionGroup): List<AnAction> = group.getChildren(event).toList()
}
