// Stand-in for the host platform's editors of one client session: opening a file tells the project's listeners.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.vfs.VirtualFile

open class ClientFileEditorManager(val session: ClientProjectSession) {
  /** The text editor that the client selected last. */
  @Volatile
  var selectedTextEditor: Editor? = null

  /** Opens the file in the client's editors, which the host's providers made for it. */
  fun openFile(file: VirtualFile, editors: List<FileEditorWithProvider>) =
    session.project.messageBus.syncPublisher(FileOpenedSyncListener.TOPIC).fileOpenedSync(this, file, editors)
}
