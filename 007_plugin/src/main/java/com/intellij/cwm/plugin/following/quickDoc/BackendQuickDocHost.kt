package com.intellij.cwm.plugin.following.quickDoc

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import java.util.concurrent.ConcurrentHashMap

/** The quick documentation popups open on a client, by the id of the host's popup session that opened them. */
class BackendQuickDocHost(private val session: ClientProjectSession) {
  /** A popup on the client: the client's editor and file, and the element shown (else the one at the editor's caret). */
  class DocSession(val editor: Editor, val file: PsiFile, val element: PsiElement?, val originalElement: PsiElement?)

  private val sessions = ConcurrentHashMap<Int, DocSession>()
  /**
   * The map itself as a read-only view, not a copy: it changes as popups open and close.
   */
  val docSessions: Map<Int, DocSession>
    get() = sessions

  fun fetchDocumentation(editor: Editor, file: PsiFile, sessionId: Int) {
    fetchDocumentation(editor, file, null, null, sessionId)
  }

  fun fetchDocumentation(editor: Editor, file: PsiFile, element: PsiElement?, originalElement: PsiElement?, sessionId: Int) {
    // A repeated id replaces the earlier popup, so a followed link stays under the same id.
    sessions[sessionId] = DocSession(editor, file, element, originalElement)
  }

  fun closeDocSession(sessionId: Int) {
    // Closing an id that is not open does nothing.
    sessions.remove(sessionId)
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendQuickDocHost = session.service()
  }
}
