// Stand-in for the host platform's listener of the files opened in a client's editors, told as the editors open.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic

interface FileOpenedSyncListener {
  fun fileOpenedSync(source: ClientFileEditorManager, file: VirtualFile, editorsWithProviders: List<FileEditorWithProvider>)

  companion object {
    val TOPIC: Topic<FileOpenedSyncListener> = Topic("file opened sync", FileOpenedSyncListener::class.java)
  }
}
