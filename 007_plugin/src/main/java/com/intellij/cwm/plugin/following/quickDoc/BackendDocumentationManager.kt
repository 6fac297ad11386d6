/*
 * Mirrors quick-documentation popups opened in the local session to every session that follows it.
 * Each shown popup gets a fresh id from a counter. The local popup is shown through the base
 * class, and each remote follower's quick-doc host is asked to fetch the same documentation for
 * the follower's selected editor, but only when that editor shows the same document. The close
 * callback given to the base class closes the followers' popups with the same id. Following a link
 * reuses the id stored for the last local popup, so followers see the linked documentation under
 * that id.
 */
package com.intellij.cwm.plugin.following.quickDoc

import com.intellij.codeInsight.documentation.DocumentationComponent
import com.intellij.codeInsight.documentation.DocumentationManager
import com.intellij.codeInsight.lookup.LookupManager
import com.intellij.cwm.plugin.following.ClientFollowMeManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.util.ActionCallback
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.ui.popup.PopupUpdateProcessor
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.editors.BackendEditorHost
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

internal class BackendDocumentationManager(project: Project) : DocumentationManager(project) {

  // Id of the popup session last shown for the local session; reused for followers when a link is followed.
  private var currentSessionId = 0
  /**
   * Source of popup ids; incrementAndGet yields 1 for the first popup, so ids start at 1 while
   * currentSessionId stays 0 until a popup is shown locally.
   */
  private val idCounter = AtomicInteger(0)

  override fun cancelAndFetchDocInfoByLink(component: DocumentationComponent, provider: DocumentationCollector): ActionCallback {
    // Show the linked element's documentation to followers as well, reusing the current popup id.
    val element = provider.getElement(false)
    // If the link resolves to no element, followers are not updated and only the base class
    // handles the link.
    if (element != null) {
      forEachFollower { followerSession -> showJavaDocInfoFor(followerSession, element, currentSessionId) }
    }
    return super.cancelAndFetchDocInfoByLink(component, provider)
  }

  /**
   * @see [com.intellij.codeInsight.documentation.DocumentationManager.doShowJavaDocInfo]
   */
  override fun doShowJavaDocInfo(
    elementFuture: CompletableFuture<out PsiElement?>,
    requestFocus: Boolean,
    updateProcessor: PopupUpdateProcessor,
    originalElement: PsiElement?,
    closeCallback: Runnable?,
    documentation: String?,
    useStoredPopupSize: Boolean,
    onAutoUpdate: Boolean
  ) {
    val proto = getEditor()
    // Without an editor or a file to follow, the documentation is only shown here
    val psiFile = originalElement?.containingFile
    if (proto == null || psiFile == null) return super.doShowJavaDocInfo(
      elementFuture, requestFocus, updateProcessor, originalElement, closeCallback, documentation, useStoredPopupSize, onAutoUpdate)
    // Each call takes a new id, e.g. 2 on the second popup, and passes that same id to the local
    // popup, every follower and the close callback.
    val newSessionId = idCounter.incrementAndGet()
    // Closing the local popup also closes the followers' popups with this id; the followers are
    // looked up when the popup closes, not when it was shown.
    val resultCloseCallback = Runnable {
      closeCallback?.run()
      forEachFollower { followerSession -> closeDocInfo(followerSession, newSessionId) }
    }

    // Show for the current session first, then for each follower
    showDocumentation(
      elementFuture, requestFocus, updateProcessor, originalElement, documentation, useStoredPopupSize, onAutoUpdate,
      ClientSessionsUtil.getCurrentSession(project), proto, psiFile, newSessionId, resultCloseCallback
    )
    forEachFollower { followerSession ->
      val clientEditor = if (followerSession.isLocal) {
        null
      }
      else {
        findMatchingClientEditor(followerSession, proto.document)
      }
      showDocumentation(
        elementFuture, requestFocus, updateProcessor, originalElement, documentation, useStoredPopupSize, onAutoUpdate,
        followerSession, clientEditor, psiFile, newSessionId, resultCloseCallback
      )
    }
  }

  private inline fun forEachFollower(task: (ClientProjectSession) -> Unit) {
    for (followerSession in ClientFollowMeManager.getInstance(ClientSessionsUtil.getCurrentSession(project)).followerSessions) {
      task(followerSession)
    }
  }

  /**
   * Returns the follower's selected text editor only when that editor's document id on the
   * follower's side equals the id the synchronizer holds for the given document. A missing
   * synchronizer, document id or selected editor yields null.
   */
  private fun findMatchingClientEditor(followerSession: ClientProjectSession, protoDocument: Document): Editor? {
    val backendDocumentHost = BackendDocumentHost.getInstance(followerSession.appSession)
    val synchronizer = backendDocumentHost.tryGetSynchronizer(protoDocument) ?: return null
    val skippedDocumentId = synchronizer.documentId ?: return null

    val followerEditors = followerSession.service<ClientFileEditorManager>().selectedTextEditor ?: return null
    val followerEditorDocumentId = BackendEditorHost.textControlIdForSession(followerEditors, followerSession.appSession)?.documentId
    if (skippedDocumentId == followerEditorDocumentId) {
      return followerEditors
    }
    else {
      return null
    }
  }

  private fun showDocumentation(
    elementFuture: CompletableFuture<out PsiElement?>,
    requestFocus: Boolean, updateProcessor: PopupUpdateProcessor, originalElement: PsiElement?, documentation: String?,
    useStoredPopupSize: Boolean, onAutoUpdate: Boolean,
    session: ClientProjectSession, clientEditor: Editor?, psiFile: PsiFile,
    newSessionId: Int, resultCloseCallback: Runnable,
  ) {
    // Storing the id here lets a later link click in cancelAndFetchDocInfoByLink send the linked
    // element to followers under the same id.
    if (session.isLocal) {
      // Remember the id of the popup shown locally.
      currentSessionId = newSessionId
      super.doShowJavaDocInfo(
        elementFuture, requestFocus, updateProcessor, originalElement,
        resultCloseCallback, documentation, useStoredPopupSize, onAutoUpdate)
    }
    else {
      // A remote session without a matching editor is skipped, and nothing is shown there.
      clientEditor ?: return
      BackendQuickDocHost.getInstance(session).fetchDocumentation(clientEditor, psiFile, newSessionId)
    }
  }

  fun closeDocInfo(session: ClientProjectSession, sessionId: Int) {
    if (session.isLocal) {
      // For the local session the id is ignored, and whatever hint is visible is cancelled.
      val popup: JBPopup? = docInfoHint?.takeIf { it.isVisible }
      popup?.cancel()
      return
    }

    BackendQuickDocHost.getInstance(session).closeDocSession(sessionId)
  }

  fun showJavaDocInfoFor(session: ClientProjectSession, targetElement: PsiElement, sessionId: Int) {
    if (session.isLocal) {
      currentSessionId = sessionId
      // The popup counts as invoked by the user only when no completion lookup is active in the
      // editor.
      val isInvokedByUser = LookupManager.getActiveLookup(getEditor()) == null
      showJavaDocInfo(targetElement, null, isInvokedByUser, null)
    }
    else {
      // The local editor's document is needed to find the follower's matching editor. If the
      // editor, document, file or match is missing, the call ends without showing anything.
      val backendEditor = getEditor() ?: return
      val cachedDocument = backendEditor.document ?: return
      val psiFile = targetElement.containingFile ?: return
      val clientEditor = findMatchingClientEditor(session, cachedDocument) ?: return
      // Unlike the first display, the target element is passed explicitly, so the follower shows
      // documentation for the linked element under the given id.
      BackendQuickDocHost.getInstance(session).fetchDocumentation(clientEditor, psiFile, targetElement, null, sessionId)
    }
  }
}
