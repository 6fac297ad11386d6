/*
 * Wraps backend log retrieval as a suspending function object bound to one client session.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure3(private val session: ClientAppSession) :
  suspend (Lifetime, RdProjectId) -> LogFileData? {
  override suspend fun invoke(lifetime: Lifetime, projectId: RdProjectId): LogFileData? {
    // Passes the project id with the captured session; the lifetime is unused, and the result may
    // be null.
    return getLogsFromBackend(projectId, session)
  }
}
