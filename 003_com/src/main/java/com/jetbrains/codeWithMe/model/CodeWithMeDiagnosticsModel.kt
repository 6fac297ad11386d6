package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId

/** The diagnostics calls between the host and a client: each side's logs and the host's fingerprints. */
class CodeWithMeDiagnosticsModel {
  /**
   * Null where the backend has no log to give.
   */
  val getLogsFromBackend = RdCall<RdProjectId, LogFileData?>()
  val getFingerprints = RdCall<Unit, FingerprintsData>()
  val getLog = RdCall<Unit, FileTransmissionRequest?>()
}

/**
 * Made on first access; later reads on the same protocol return the same model.
 */
val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }
