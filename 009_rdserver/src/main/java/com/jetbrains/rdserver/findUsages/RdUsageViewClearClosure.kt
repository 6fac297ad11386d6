/*
 * Suspend function that empties the view's usages and its session's usage items.
 */
package com.jetbrains.rdserver.findUsages

import kotlinx.coroutines.CoroutineScope

internal class RdUsageViewClearClosure(
  private val view: RdUsageView,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    view.usages.clear()
    // The session keeps its own usage list, cleared separately.
    view.usageSession.usages.items.clear()
  }
}
