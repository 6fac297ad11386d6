/*
 * Passes navigation requests (an id and a focus flag) to NavigatableApi in a coroutine on the
 * service's scope.
 */
package com.jetbrains.thinclient.navigation

import com.intellij.openapi.components.Service
import com.jetbrains.rd.platform.codeWithMe.navigation.NavigatableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Service
private class FrontendNavigatableHost(private val scope: CoroutineScope) {
  fun navigate(id: Int, requestFocus: Boolean) {
    // Returns before navigation finishes, so callers cannot see whether it succeeded.
    scope.launch {
      val api = NavigatableApi.getInstance()
      api.navigate(id, requestFocus)
    }
  }
}
