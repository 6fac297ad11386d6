/*
 * Suspending function object that, given a coroutine scope, runs this project's report step
 * function inside reportProgress so its steps can report progress.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.reportProgress

import kotlinx.coroutines.CoroutineScope

internal class BackendReportIssueActionActionPerformedClosure1x1(private val project: Project) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The scope is the receiver of reportProgress, so progress belongs to the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the report steps with the default progress size
        scope.reportProgress(action = BackendReportIssueActionActionPerformedClosure1x1x1(project))
    }
}
