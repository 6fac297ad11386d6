/*
 * Exposes fingerprint collection as a suspending function object taking a lifetime and Unit.
 */
package com.jetbrains.rdserver.diagnostics

import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.util.lifetime.Lifetime

internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure4 : suspend (Lifetime, Unit) -> FingerprintsData {
  override suspend fun invoke(lifetime: Lifetime, unit: Unit): FingerprintsData {
    // Both arguments are ignored.
    return getFingerprints()
  }
}
