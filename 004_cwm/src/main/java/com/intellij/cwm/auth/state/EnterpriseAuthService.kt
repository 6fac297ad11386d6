package com.intellij.cwm.auth.state

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The project's token for an enterprise lobby server. Signing in to such a server is not part of this plug-in, so the
 * token stays absent.
 */
class EnterpriseAuthService {
  /**
   * Only ever NotSignedIn: it is exposed as a read-only StateFlow and nothing here sets it.
   */
  val authTokenFlow: StateFlow<EnterpriseAuthTokenResult> = MutableStateFlow(EnterpriseAuthTokenResult.NotSignedIn)
}
