package com.intellij.cwm.plugin.options

/**
 * The token for an enterprise lobby server, or its absence.
 */
sealed interface EnterpriseAuthTokenResult {
  /**
   * A single shared instance, so identity checks against NotSignedIn hold.
   */
  object NotSignedIn : EnterpriseAuthTokenResult

  class Token(val value: String) : EnterpriseAuthTokenResult
}
