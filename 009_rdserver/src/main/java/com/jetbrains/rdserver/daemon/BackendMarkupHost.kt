package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** The markup (highlighters, inlays) that a session's frontend shows for documents and editors. */
class BackendMarkupHost(private val session: ClientAppSession) {
  /** Sends one document's or editor's markup to the frontend. */
  fun interface Contributor {
    /** Sends the whole markup again, after the frontend got the text anew. */
    fun recoverMarkupState()
  }

  /**
   * Keyed by the document together with its project, so the same document open in two projects has
   * separate contributors.
   */
  val documentContributors = ConcurrentHashMap<Pair<Document, Project>, Contributor>()
  /**
   * Concurrent maps, so contributors can be looked up and registered from any thread.
   */
  val editorContributors = ConcurrentHashMap<Editor, Contributor>()

  /**
   * Null when nothing is registered for this pair.
   */
  fun getContributor(document: Document, project: Project): Contributor? = documentContributors[document to project]

  fun getContributor(editor: Editor): Contributor? = editorContributors[editor]

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.service()
  }
}
