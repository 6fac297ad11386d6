/*
 * Runs a simulated file transfer in the current client session, either receiving a file from the
 * front end or generating and sending a test file of the given size, then deleting that file
 * afterwards.
 */
package com.jetbrains.rdserver.demo

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Backend implementation of [FileTransferSimulationApi].
 */
internal class BackendFileTransferSimulation : FileTransferSimulationApi {
  /**
   * Only starts the transfer: completion is handled on the application executor and is not awaited
   * here.
   */
  override suspend fun launchTransfer(front2Back: Boolean, name: String, size: Long) {
    // Without a current session there is nothing to transfer, so the call does nothing.
    val session = ClientSessionsUtil.getCurrentSessionOrNull(application) ?: return
    val service = withContext(Dispatchers.EDT) { FileTransmissionService.getInstance(session) }
    val request = FileTransmissionRequest(name, FileTransferSimulation.requestUuid)

    if (front2Back) {
      // Receive file from front-end and ignore it (delete on completion)
      service.receiveFileAsync(request).thenApplyAsync(File::delete, AppExecutorUtil.getAppExecutorService())
    }
    else {
      // Generating the test file is disk work, so it runs on the IO dispatcher.
      val file = withContext(Dispatchers.IO) { FileTransferSimulation.generateTestFile(size) }
      // handleAsync runs on both success and failure, so the generated file is deleted either way.
      service.sendFileAsync(file, request).handleAsync({ _, _ -> file.delete() }, AppExecutorUtil.getAppExecutorService())
    }
  }
}
