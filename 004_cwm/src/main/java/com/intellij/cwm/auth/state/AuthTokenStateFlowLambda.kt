package com.intellij.cwm.auth.state

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// The calling scope is not used; the flow is shared in the view model's scope.
internal class AuthTokenStateFlowLambda(private val viewModel: AuthTokenViewModel) {
  suspend operator fun invoke(scope: CoroutineScope): StateFlow<EnterpriseAuthTokenResult> =
    viewModel.enterpriseAuthService().authTokenFlow.stateIn(viewModel.scope)
}
