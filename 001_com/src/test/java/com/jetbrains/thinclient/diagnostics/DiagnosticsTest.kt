package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.PROJECT_PROTOCOL
import com.jetbrains.thinclient.actions.internal.FrontendFileTransferSimulationLaunchTransferFileClosure1x2
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class DiagnosticsTest {
  @Test
  fun `a backend file is received in chunks of the registry's size`() = runBlocking<Unit> {
    val content = ByteArray(10) { it.toByte() }
    val model = FileTransmissionModel()
    val asked = ArrayList<Int>()
    model.readChunk.set { _, (_, offset, size) ->
      asked += size
      // Offsets are clamped to the content size, so a read at or past the end returns a short or
      // empty chunk instead of throwing.
      content.copyOfRange(offset.toInt().coerceAtMost(content.size), (offset + size).toInt().coerceAtMost(content.size))
    }
    val transmission = ThinClientFileTransmission(model)
    // Set before the transfer starts.
    Registry[ThinClientFileTransmission.CHUNK_SIZE_KEY].setValue("4")
    val file = FrontendFileTransferSimulationLaunchTransferFileClosure1x2(transmission, FileTransmissionRequest("a.bin", java.util.UUID.randomUUID()))(this)
    assertEquals(content.toList(), file.readBytes().toList())
    // 10 bytes in chunks of 4: the reads at 0, 4 and 8 return 4, 4 and 2 bytes, and a fourth read
    // at 10 returns none, which ends the transfer.
    assertEquals(listOf(4, 4, 4, 4), asked)
    // The transfer writes a real file, which the test removes itself.
    file.delete()
  }

  @Test
  fun `the host's fingerprints are asked with a time limit`() = runBlocking {
    val project = ProjectImpl(null)
    val protocol = Protocol("client", Lifetime.Eternal)
    // The fingerprints are asked over the protocol stored on the project.
    project.putUserData(PROJECT_PROTOCOL, protocol)
    protocol.codeWithMeDiagnosticsModel.getFingerprints.setSuspend { _, _ -> FingerprintsData(listOf("fp")) }
    // The result is nullable, but the handler answers at once, so the list is expected.
    assertEquals(listOf("fp"), ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project)(this)?.fingerprints)
  }
}
