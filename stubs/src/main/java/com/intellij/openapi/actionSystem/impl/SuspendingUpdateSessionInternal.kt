// Stand-in for the host platform's session of one suspending update of action groups: it caches each action's
// presentation and each group's children under the keys "presentation" and "children".
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import java.util.concurrent.ConcurrentHashMap

open class SuspendingUpdateSessionInternal(private val event: AnActionEvent,
                                           private val actionFilter: (AnAction) -> AnAction? = { it }) : SuspendingUpdateSession {
  private val caches = ConcurrentHashMap<Pair<AnAction, String>, Any>()

  open suspend fun childrenEx(group: ActionGroup): List<AnAction> =
    caches.getOrPut(group to "children") { group.getChildren(event).mapNotNull(actionFilter) }.let { @Suppress("UNCHECKED_CAST") (it as List<AnAction>) }

  override suspend fun expandedChildrenEx(group: ActionGroup): List<AnAction> = childrenEx(group).filter { presentation(it).isVisible }

  override suspend fun presentation(action: AnAction): Presentation = caches.getOrPut(action to "presentation") {
    // Starts blank, unlike the platform, which copies the action's template presentation.
    Presentation().also { action.update(AnActionEvent(event.dataContext, it)) }
  } as Presentation

  fun visitCaches(visitor: (AnAction, String, Any?) -> Unit) = caches.forEach { (key, value) -> visitor(key.first, key.second, value) }
}
