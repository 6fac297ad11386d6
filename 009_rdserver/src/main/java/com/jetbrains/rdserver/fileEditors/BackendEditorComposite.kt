package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.ide.model.RdFileId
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
  fun afterFileOpen(model: EditorCompositeModel): Deferred<RdFileEditorCompositeId?> =
    scope.async(block = BackendEditorCompositeAfterFileOpenClosure2(this, model))
}
