/*
 * Suspending function object that uploads the given log file and returns the String that
 * LogUploader yields, ignoring the scope.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.ide.logsUploader.LogUploader

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class BackendReportIssueActionActionPerformedUploadedLogsIdClosure1x1x1x1(private val file: File) :
    suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // The File is converted to a Path before being handed to uploadFile.
        return LogUploader.uploadFile(file.toPath())
    }
}
