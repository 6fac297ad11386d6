/*
 * Wraps a project view drag-and-drop request as a suspend function of a coroutine scope, so a
 * coroutine can run it on the binding and return the drop result.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure6x1(
  private val binding: BackendProjectViewPaneBinding,
  private val dndRequest: AbstractRdProjectViewDndAction,
) : suspend (CoroutineScope) -> AbstractRdProjectViewDndResult {
  override suspend fun invoke(scope: CoroutineScope): AbstractRdProjectViewDndResult = binding.dragAndDropSuspending(dndRequest)
}
