package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.CoroutineScope

// The presentation of a group whose children were sent, updated in the same session.
internal class BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(
  private val childrenMap: Map<String, AnAction>,
  private val groupAndChildren: GroupIdAndChildrenModel,
  private val updateSession: SuspendingUpdateSession,
) : suspend (CoroutineScope) -> ActionIdAndPresentationModel {
  override suspend fun invoke(scope: CoroutineScope): ActionIdAndPresentationModel {
    // getValue throws if the group's id was never put into childrenMap.
    val group = childrenMap.getValue(groupAndChildren.id)
    // Uses the same update session as the children, so the group's presentation matches the
    // children that were sent.
    return ActionIdAndPresentationModel(groupAndChildren.id, updateSession.presentation(group).toModel(group))
  }
}
