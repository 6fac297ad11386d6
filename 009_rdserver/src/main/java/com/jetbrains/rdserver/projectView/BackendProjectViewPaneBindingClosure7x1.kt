/*
 * Packages a select call on the binding with a captured, possibly null id as a suspend function of
 * a coroutine scope.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure7x1(
  private val binding: BackendProjectViewPaneBinding,
  private val id: Int?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    binding.selectSuspending(id)
  }
}
