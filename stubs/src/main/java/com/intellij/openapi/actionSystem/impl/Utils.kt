// Stands in for the host platform's helpers of action updates.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext

object Utils {
  /** The stand-in's data contexts are already safe to read off the UI thread. */
  @JvmStatic
  fun createAsyncDataContext(dataContext: DataContext): DataContext = dataContext

  /** Runs [block] in a new update session of [event]; the session sees each action as [actionFilter] maps it. */
  suspend fun <T> withSuspendingUpdateSession(event: AnActionEvent, factory: PresentationFactory, actionFilter: (AnAction) -> AnAction?,
                                               block: suspend (SuspendingUpdateSession) -> T): T =
    block(SuspendingUpdateSessionInternal(event, actionFilter))
}
