package com.intellij.cwm.auth.state

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the enterprise token for a view: the project's token flow, shared in the view's scope.
 */
class AuthTokenViewModel(private val project: Project, val scope: CoroutineScope) {
  /**
   * Started at construction in the given scope. If the scope is cancelled first, await throws.
   */
  val authTokenState: Deferred<StateFlow<EnterpriseAuthTokenResult>> =
    scope.async { AuthTokenStateFlowLambda(this@AuthTokenViewModel)(this) }

  /**
   * Looked up on each call, not cached.
   */
  fun enterpriseAuthService(): EnterpriseAuthService = ProjectAuthServiceLocator.getAuthService(project)
}
