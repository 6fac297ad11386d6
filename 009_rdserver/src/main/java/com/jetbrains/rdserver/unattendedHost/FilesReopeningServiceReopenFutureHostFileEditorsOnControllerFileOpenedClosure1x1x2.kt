/*
 * Opens one captured file in the editor manager of the service's project when invoked as a suspend
 * function on a coroutine scope.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope

internal class FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(
  private val service: FilesReopeningService,
  private val file: VirtualFile,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val fileEditorManager = FileEditorManagerEx.getInstanceEx(service.project)
    // Passing requestFocus = false opens the editor without moving keyboard focus to it.
    fileEditorManager.openFile(file, FileEditorOpenOptions(requestFocus = false))
  }
}
