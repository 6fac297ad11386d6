package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import java.nio.file.Path

// Marks the backend as unresponsive for as long as a UI freeze lasts.
class UnattendedHostUiDiagnosticsServiceRegisterClosure internal constructor() : IdePerformanceListener {
  override fun uiFreezeStarted(reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(true)
  }

  override fun uiFreezeFinished(durationMs: Long, reportDir: Path) {
    UnattendedHostUiDiagnosticsService.setBackendUnresponsive(false)
  }
}
