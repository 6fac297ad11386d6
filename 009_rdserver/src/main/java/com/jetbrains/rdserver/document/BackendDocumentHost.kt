package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rdserver.requests.getEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The documents a session's frontend has copies of, each with the synchronizer that keeps the copy up to date. */
class BackendDocumentHost(private val session: ClientAppSession) {
  private val synchronizers = ConcurrentHashMap<Document, DocumentSynchronizer>()
  /**
   * Ids start at 1 and grow for the life of the session, so the first bound document gets id 1.
   */
  private val lastId = AtomicInteger()

  /** Gives the frontend a copy of the document, once. */
  fun bind(document: Document): DocumentSynchronizer = synchronizers.computeIfAbsent(document) {
    // computeIfAbsent creates the synchronizer once per document, so binding a document again
    // returns its first synchronizer and id.
    PatchEngineDocumentSynchronizer(it, RdDocumentId(lastId.incrementAndGet()), getEngine(session))
  }

  fun tryGetSynchronizer(document: Document): DocumentSynchronizer? = synchronizers[document]

  /**
   * Scans every bound document in turn. Returns null when no document has this id.
   */
  fun tryGetSynchronizer(documentId: RdDocumentId): DocumentSynchronizer? = synchronizers.values.firstOrNull { it.documentId == documentId }

  companion object {
    fun getInstance(session: ClientAppSession): BackendDocumentHost = session.service()
  }
}
