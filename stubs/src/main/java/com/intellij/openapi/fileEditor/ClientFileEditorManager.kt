// Stand-in for the host platform's editors of one client session: opening a file tells the project's listeners and
// selects the file's first editor.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.flow.MutableStateFlow

open class ClientFileEditorManager(val session: ClientProjectSession) {
  /** The editor that the client selected last. */
  val selectedEditorFlow = MutableStateFlow<FileEditor?>(null)

  /** The text editor that the client selected last. */
  @Volatile
  var selectedTextEditor: Editor? = null

  /** Opens the file in the client's editors, which the host's providers made for it, and selects the first of them. */
  fun openFile(file: VirtualFile, editors: List<FileEditorWithProvider>) {
    session.project.messageBus.syncPublisher(FileOpenedSyncListener.TOPIC).fileOpenedSync(this, file, editors)
    selectedEditorFlow.value = editors.firstOrNull()?.fileEditor
    selectedTextEditor = (selectedEditorFlow.value as? TextEditor)?.editor
  }
}
