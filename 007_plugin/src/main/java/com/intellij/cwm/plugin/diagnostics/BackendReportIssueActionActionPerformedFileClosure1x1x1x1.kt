/*
 * Suspending function object that collects the project's logs into a zipped File, ignoring the
 * scope it receives.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class BackendReportIssueActionActionPerformedFileClosure1x1x1x1(private val project: Project) :
    suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {
        // A new collector is built on each call, so no collector state carries over between
        // invocations.
        val implementation = CWMBackendCollectZippedLogsWithRemoteAction()
        return implementation.collectLogs(project, true)
    }
}
