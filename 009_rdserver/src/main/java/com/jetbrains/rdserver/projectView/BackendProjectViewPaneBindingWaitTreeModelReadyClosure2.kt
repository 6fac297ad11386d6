/*
 * A suspend lambda over a CoroutineScope that ignores its scope and returns at once.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingWaitTreeModelReadyClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = Unit
}
