/*
 * Fetches, in parallel through the update session, the children of each ActionGroup among the
 * wrapper group's actions and returns them concatenated in the groups' original order; other
 * actions are dropped.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Implements the suspend function type itself, so an instance can be passed wherever such a
 * suspending lambda is expected.
 */
internal class CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(
  private val wrapperGroup: CompositeIdWrapperGroup,
  private val session: SuspendingUpdateSessionInternal,
) : suspend (CoroutineScope) -> List<AnAction> {
  // Loads the children of all nested action groups concurrently and joins them into one list.
  override suspend fun invoke(scope: CoroutineScope): List<AnAction> =
    wrapperGroup.actions
      .filterIsInstance<ActionGroup>()
      .map { child -> scope.async { session.childrenEx(child) } }
      .awaitAll()
      .flatten()
}
