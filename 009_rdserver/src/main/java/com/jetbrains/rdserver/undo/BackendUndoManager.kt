package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** The project's undo manager on the host: knows when an undo or redo runs and whether the frontend asked for it. */
class BackendUndoManager : UndoManager() {
  /**
   * Volatile, so a write on one thread is seen by readers on any other without a lock.
   */
  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  @Volatile
  override var isUndoInProgress: Boolean = false

  @Volatile
  override var isRedoInProgress: Boolean = false

  /** The protocol id of the document's file, as the session knows it. */
  fun getFileId(session: ClientAppSession, documentReference: DocumentReference): RdFileId? = documentReference.file?.bind(session)
}
