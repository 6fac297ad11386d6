package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.requests.getEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The editors a session's frontend shows, each known by its text control id and synchronized through its caret model. */
class BackendEditorHost(private val session: ClientAppSession) {
  /** Sends an editor's carets to the frontend. */
  inner class CaretModelSynchronizer(val editor: Editor, val textControlId: TextControlId) {
    /**
     * The caret state is pushed into the engine's current change scope, so it goes out with the
     * other changes of that scope.
     */
    fun sendInitialCaretState() = getEngine(session).currentChangeScope.pushChange(InitialCaretState(textControlId))
  }

  /** The editor's carets as the first change the frontend gets. */
  class InitialCaretState(val textControlId: TextControlId) : RdPatchItem()

  private val synchronizers = ConcurrentHashMap<Editor, CaretModelSynchronizer>()
  private val lastEditorId = AtomicInteger()

  /** Shows the editor on the frontend, once, with its document. */
  fun bind(editor: Editor): CaretModelSynchronizer = synchronizers.computeIfAbsent(editor) {
    /**
     * The editor's document is bound first, so the text control id can carry the document's id.
     * The !! requires that a bound synchronizer always has an id.
     */
    val documentId = BackendDocumentHost.getInstance(session).bind(editor.document).documentId!!
    /**
     * The editor number counts across all documents of the session. Two editors of one document
     * might get 1 and 2, and an editor of another document then gets 3.
     */
    CaretModelSynchronizer(editor, TextControlId(documentId, lastEditorId.incrementAndGet()))
  }

  /**
   * Scans every bound editor in turn. Returns null when no editor has this id.
   */
  fun tryGetSynchronizer(textControlId: TextControlId): CaretModelSynchronizer? = synchronizers.values.firstOrNull { it.textControlId == textControlId }

  companion object {
    fun getInstance(session: ClientAppSession): BackendEditorHost = session.service()

    /** The id the session's frontend knows the editor by, if it shows it. */
    fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? = getInstance(session).synchronizers[editor]?.textControlId
  }
}
