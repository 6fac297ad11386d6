// Stand-in for the host platform's remote API of the file-transfer demo.
package com.jetbrains.rd.platform.codeWithMe.demo

interface FileTransferSimulationApi {
  suspend fun launchTransfer(front2Back: Boolean, name: String, size: Long)
}
