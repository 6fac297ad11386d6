package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import java.io.File

// Receives the client's log archive sent under the request.
internal class BackendDiagnosticsUtilGetLogsFromClientClosure2(
  private val fileRequest: FileTransmissionRequest,
  private val sessionName: String,
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> File {
  /**
   * Suspends until the whole file has arrived. A failed transfer throws from await.
   */
  override suspend fun invoke(scope: CoroutineScope): File = FileTransmissionService.getInstance(session).receiveFileAsync(fileRequest).await()
}
