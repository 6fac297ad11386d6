// Stands in for the host platform's locally stored consents.
package com.intellij.ide.gdpr.localConsents

object LocalConsentOptions {
  @Volatile
  private var traceDataCollectionNonComPermission: Boolean = false

  fun setTraceDataCollectionNonComPermission(permitted: Boolean) {
    traceDataCollectionNonComPermission = permitted
  }
}
