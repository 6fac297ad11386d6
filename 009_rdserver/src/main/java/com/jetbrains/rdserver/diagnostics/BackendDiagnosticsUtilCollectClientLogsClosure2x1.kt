package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.util.progress.ProgressReporter
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

// Gets one client's log archive: the file, the client's name, and the error when it failed.
internal class BackendDiagnosticsUtilCollectClientLogsClosure2x1(
  private val reporter: ProgressReporter,
) : suspend (ClientAppSession) -> Triple<File?, String, String?> {
  override suspend fun invoke(session: ClientAppSession): Triple<File?, String, String?> = reporter.itemStep(session.name) {
    try {
      Triple(getLogsFromClient(session), session.name, null)
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown so that collecting stops. Any other failure only marks this
      // client's entry.
      throw e
    }
    catch (e: Throwable) {
      // Falls back to the exception's class name when it has no message.
      Triple(null, session.name, e.message ?: e.javaClass.name)
    }
  }
}
