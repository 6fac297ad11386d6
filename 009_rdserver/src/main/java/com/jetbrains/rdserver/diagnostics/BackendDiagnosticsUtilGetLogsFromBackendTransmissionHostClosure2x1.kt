package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.CoroutineScope

internal class BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> FileTransmissionService {
  /**
   * Only looks up the session's transmission service.
   */
  override suspend fun invoke(scope: CoroutineScope): FileTransmissionService = FileTransmissionService.getInstance(session)
}
