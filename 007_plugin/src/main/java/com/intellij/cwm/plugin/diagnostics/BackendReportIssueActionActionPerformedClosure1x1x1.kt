package com.intellij.cwm.plugin.diagnostics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The report's steps: zip the logs, upload them, tell the id.
internal class BackendReportIssueActionActionPerformedClosure1x1x1(private val project: Project) : suspend (ProgressReporter) -> String {
  override suspend fun invoke(reporter: ProgressReporter): String {
    // The zip is made first, and its file is what gets uploaded.
    val file = withContext(Dispatchers.IO, BackendReportIssueActionActionPerformedFileClosure1x1x1x1(project))
    val id = withContext(Dispatchers.IO, BackendReportIssueActionActionPerformedUploadedLogsIdClosure1x1x1x1(file))
    // Shown only after the upload has returned its id.
    CWMHostNotifications.showLogsUploaded(project, id)
    return id
  }
}
