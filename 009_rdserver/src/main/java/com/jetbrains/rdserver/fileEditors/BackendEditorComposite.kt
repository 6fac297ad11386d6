package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditorWithProvider
import com.intellij.openapi.fileEditor.FileOpenedSyncListener
import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The editors of one file, shown on the frontend once the file is open. */
class BackendEditorComposite(
  val host: BackendFileEditorsHost,
  val fileId: RdFileId?,
  val compositeId: RdFileEditorCompositeId?,
  private val scope: CoroutineScope,
) {
  /**
   * Starts at once in the composite's scope and returns without waiting. The listener ignores the
   * result.
   */
  fun afterFileOpen(model: EditorCompositeModel): Deferred<RdFileEditorCompositeId?> =
    scope.async(block = BackendEditorCompositeAfterFileOpenClosure2(this, model))

  /** Makes the composite of each file that a remote client opens, for its frontend, while its connection lives. */
  class FileOpenedListener : FileOpenedSyncListener {
    override fun fileOpenedSync(source: ClientFileEditorManager, file: VirtualFile, editorsWithProviders: List<FileEditorWithProvider>) {
      // Local sessions get no composite. Only remote clients have a frontend to show one.
      val session = source.session.takeIf { it.isRemote } ?: return
      val host = session.service<BackendFileEditorsHost>()
      // The file is bound to the app session before the composite is built, so the frontend knows
      // its id. The work runs in the protocol lifetime's scope, so it is cancelled when the
      // client's connection ends.
      BackendEditorComposite(host, file.bind(session.appSession), host.newCompositeId(), session.appSession.protocol.lifetime.coroutineScope)
        .afterFileOpen(EditorCompositeModel(editorsWithProviders))
    }
  }
}
