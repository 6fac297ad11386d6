package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.getCrumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.getTextControlModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a crumb session at the given offset for the editor's text control model, if there is one.
 */
internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(private val editor: Editor,
                                                                     private val offset: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val textControlModel = editor.getTextControlModel() ?: return
    val crumbSession = textControlModel.getCrumbsSession() ?: return
    crumbSession.set(CrumbSession(offset, 0))
  }
}
