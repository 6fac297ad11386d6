// Stand-in for the host platform's service that moves files between the host and a client.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture

/**
 * Both transfers always fail in this stub, unlike the real service.
 */
open class FileTransmissionService(private val session: ClientAppSession) {
  open fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> =
    CompletableFuture.failedFuture(LogTransmissionException("no client to receive ${request.name} from"))

  open fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.failedFuture(LogTransmissionException("no client to send ${request.name} to"))

  companion object {
    fun getInstance(session: ClientAppSession): FileTransmissionService = session.service()
  }
}
