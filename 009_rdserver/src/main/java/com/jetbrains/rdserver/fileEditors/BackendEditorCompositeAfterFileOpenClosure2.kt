/*
 * Suspend callback that builds a remote editor-composite model from the composite's editors and
 * providers, then binds the composite through its host and returns the resulting id.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import kotlinx.coroutines.CoroutineScope

class BackendEditorCompositeAfterFileOpenClosure2(
    private val composite: BackendEditorComposite,
    private val model: EditorCompositeModel
) : suspend (CoroutineScope) -> RdFileEditorCompositeId? {
    override suspend fun invoke(scope: CoroutineScope): RdFileEditorCompositeId? {
        // Without a composite id nothing is built or bound, and the callback yields null.
        val compositeId = composite.compositeId ?: return null
        // Throws if the composite has no file id; the model gets the full editor-and-provider
        // list.
        val editorModel: FileEditorCompositeModel = composite.host.createEditorCompositeModel(composite.fileId!!, model.fileEditorAndProviderList, compositeId)
        return composite.host.bindCompositeAsync(composite.fileId, composite, composite.compositeId, editorModel)
    }
}
