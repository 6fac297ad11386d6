// Stand-in for the host platform's synchronizer that sends a document's changes through the patch engine.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.requests.PatchEngine

open class PatchEngineDocumentSynchronizer(
  override val document: Document,
  override val documentId: RdDocumentId?,
  private val engine: PatchEngine,
) : DocumentSynchronizer {
  /** The document's whole text, as the first change the frontend gets. */
  class InitialText(val documentId: RdDocumentId?, val text: String) : RdPatchItem()

  fun sendInitialTextChange() = engine.currentChangeScope.pushChange(InitialText(documentId, document.text))
}
