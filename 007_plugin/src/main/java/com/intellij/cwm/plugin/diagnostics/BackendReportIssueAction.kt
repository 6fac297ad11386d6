package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reports an issue from the host: zips the host's and the clients' logs, uploads them and tells the upload's id.
 */
class BackendReportIssueAction : AnAction() {
  /**
   * With a SupervisorJob, a failed report does not cancel the scope, so later reports still run.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  override fun actionPerformed(e: AnActionEvent) {
    // Without a project the action does nothing.
    val project = e.project ?: return
    lastReport = scope.launch { BackendReportIssueActionActionPerformedClosure1x1(project)(this) }
  }

  /** The report that the last action started. */
  @Volatile
  var lastReport: Job? = null
    private set
}
