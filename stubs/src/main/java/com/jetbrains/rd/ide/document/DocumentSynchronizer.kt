// Stand-in for the host platform's synchronizer of a document with its frontend copy.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdDocumentId

interface DocumentSynchronizer {
  val document: Document
  val documentId: RdDocumentId?
}
