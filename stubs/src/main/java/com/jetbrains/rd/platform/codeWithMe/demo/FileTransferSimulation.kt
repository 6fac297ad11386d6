// Stand-in for the host platform's file-transfer demo: the request id it uses and its test files.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.io.RandomAccessFile
import java.util.UUID

object FileTransferSimulation {
  val requestUuid: UUID = UUID.nameUUIDFromBytes("file-transfer-simulation".toByteArray())

  fun generateTestFile(size: Long): File = File.createTempFile("transfer", ".bin").also { file ->
    RandomAccessFile(file, "rw").use { it.setLength(size) }
  }
}
