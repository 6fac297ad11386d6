package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import kotlinx.coroutines.coroutineScope

/** Several groups shown to the frontend as one group under a composite id. */
class CompositeIdWrapperGroup(val id: String, val actions: List<AnAction>) : ActionGroup() {
  /**
   * Only the group members contribute, each flattened one level in list order. Plain actions in
   * the list are left out.
   */
  override fun getChildren(e: AnActionEvent?): Array<AnAction> = actions.filterIsInstance<ActionGroup>().flatMap { it.getChildren(e).asList() }.toTypedArray()

  suspend fun getChildrenFlatList(session: SuspendingUpdateSessionInternal): List<AnAction> =
    coroutineScope(CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(this, session))
}
