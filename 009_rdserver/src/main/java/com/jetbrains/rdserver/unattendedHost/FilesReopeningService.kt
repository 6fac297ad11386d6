package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditorWithProvider
import com.intellij.openapi.fileEditor.FileOpenedSyncListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens on the host the files that the controller opens, so they are open again when the host's own UI shows. */
class FilesReopeningService(val project: Project, private val scope: CoroutineScope) : FileOpenedSyncListener {
  fun controllerFileOpened(file: VirtualFile) {
    // The reopening runs on the EDT in this service's scope, so it stops with the scope; this call
    // returns before the file is opened.
    scope.launch(Dispatchers.EDT, block = FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(this, file))
  }

  /** As the project's listener: tells the project's service of a file that a client opens, if the client is the controller. */
  override fun fileOpenedSync(source: ClientFileEditorManager, file: VirtualFile, editorsWithProviders: List<FileEditorWithProvider>) {
    // Only the controller's openings count; with no controller connected the right side is null,
    // and other clients' files are ignored. The work goes to the project's service instance and
    // its scope.
    if (source.session.appSession == application.controllerSessionOrNull) project.service<FilesReopeningService>().controllerFileOpened(file)
  }
}
