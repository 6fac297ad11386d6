// Stand-in for the host platform's listener of UI freezes.
package com.intellij.diagnostic

import java.nio.file.Path

interface IdePerformanceListener {
  fun uiFreezeStarted(reportDir: Path) {}

  fun uiFreezeFinished(durationMs: Long, reportDir: Path) {}
}
