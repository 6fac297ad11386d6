package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens on the host the files that the controller opens, so they are open again when the host's own UI shows. */
class FilesReopeningService(val project: Project, private val scope: CoroutineScope) {
  fun controllerFileOpened(file: VirtualFile) {
    scope.launch(Dispatchers.EDT, block = FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(this, file))
  }
}
