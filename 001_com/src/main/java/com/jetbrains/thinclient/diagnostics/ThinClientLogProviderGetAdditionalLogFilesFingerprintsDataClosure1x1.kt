/*
 * Wraps a suspending fingerprint request as a function object that takes a coroutine scope, so the
 * project captured at construction is used on each invocation.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.thinclient.util.ProjectModelUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

// Requests the fingerprints over the diagnostics model; yields null if no answer arrives within 10 seconds.
internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(
  private val project: Project
) : suspend (CoroutineScope) -> FingerprintsData? {
  override suspend fun invoke(scope: CoroutineScope): FingerprintsData? {
    // withTimeoutOrNull cancels the pending request once the limit passes, so callers get null
    // rather than a timeout exception.
    return withTimeoutOrNull(10.seconds) {
      ProjectModelUtil.getModelHost(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
    }
  }
}
