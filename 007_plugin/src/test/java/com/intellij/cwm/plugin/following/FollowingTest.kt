package com.intellij.cwm.plugin.following

import com.intellij.codeInsight.documentation.DocumentationComponent
import com.intellij.codeInsight.documentation.DocumentationManager
import com.intellij.codeInsight.documentation.DocumentationManager.DocumentationCollector
import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.following.quickDoc.BackendDocumentationManager
import com.intellij.cwm.plugin.following.quickDoc.BackendQuickDocHost
import com.intellij.cwm.plugin.users.BackendUserManager
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rdserver.editors.BackendEditorHost
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.lang.reflect.Proxy

class FollowingTest {
  private class AppSession(override val isLocal: Boolean, override val clientId: ClientId) : ClientAppSession
  private class ProjectSession(override val appSession: ClientAppSession, override val project: Project) : ClientProjectSession {
    override val isLocal: Boolean get() = appSession.isLocal
    override val clientId: ClientId get() = appSession.clientId
  }

  private fun session(project: Project, id: String, editor: Editor): ProjectSession {
    val appSession = AppSession(false, ClientId(id))
    return ProjectSession(appSession, project).also {
      ClientSessionsManager.sessions += listOf(appSession, it)
      it.getService(ClientFileEditorManager::class.java).selectedTextEditor = editor
      BackendEditorHost.getInstance(appSession).bind(editor)
    }
  }

  private fun document(): Document = object : Document {
    override val text = ""
    override val modificationStamp = 0L
  }

  private fun editor(document: Document): Editor = object : Editor {
    override val document = document
    override val project: Project? = null
  }

  private inline fun <reified T> psi(file: PsiFile?): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.name == "getContainingFile") file else null
  } as T

  @Test
  fun `the quick doc of the host's user is shown to it, and to and closed for followers whose editor shows the same document`() {
    if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
    ClientSessionsManager.sessions.clear()
    val project = ProjectManager.getInstance().loadAndOpenProject("/project")
    val shared = document()
    val hostSession = ClientSessionsUtil.getCurrentSession(project)
    hostSession.getService(ClientFileEditorManager::class.java).selectedTextEditor = editor(shared)
    val sameDocument = session(project, "guest-1", editor(shared))
    val otherDocument = session(project, "guest-2", editor(document()))
    ClientFollowMeManager.getInstance(hostSession).followers += listOf(ClientId("guest-1"), ClientId("guest-2"), ClientId("gone"))
    val file = psi<PsiFile>(null)
    val element = psi<PsiElement>(file)

    val manager = project.getService(DocumentationManager::class.java) as BackendDocumentationManager
    manager.showJavaDocInfo(element, element, true, null)
    assertTrue(manager.docInfoHint.isVisible)
    val shown = BackendQuickDocHost.getInstance(sameDocument).docSessions
    assertEquals(setOf(1), shown.keys)
    assertSame(sameDocument.getService(ClientFileEditorManager::class.java).selectedTextEditor, shown.getValue(1).editor)
    assertTrue(BackendQuickDocHost.getInstance(otherDocument).docSessions.isEmpty())

    // A followed link is shown in the same popup session
    val link = psi<PsiElement>(file)
    manager.cancelAndFetchDocInfoByLink(DocumentationComponent(), DocumentationCollector(link))
    assertSame(link, shown.getValue(1).element)

    manager.docInfoHint.cancel()
    assertFalse(manager.docInfoHint.isVisible)
    assertTrue(shown.isEmpty())

    // With no original element the documentation is still shown to the host's user
    manager.showJavaDocInfo(element, null, true, null)
    assertTrue(manager.docInfoHint.isVisible)
  }

  @Test
  fun `the host's user manager shows the registry, session while a guest is there, the host's followers and its lead`() {
    val project = ProjectImpl("/project")
    val manager = UserManager.getInstance(project)
    assertTrue(manager is BackendUserManager)
    val users = ViewableMap<ClientId, RdUserModel>()
    val followers = ViewableMap<ClientId, ClientId>()
    (manager as BackendUserManager).bind(LifetimeDefinition(), users, followers)
    val host = RdUserModel(RdUserId(ClientId.localId.value), "host", 0)
    val guest = RdUserModel(RdUserId("guest"), "guest", 1)
    val guestId = ClientId("guest")

    users[ClientId.localId] = host
    assertFalse(manager.sessionEnabled.value)
    assertSame(host, manager.me.value)
    users[guestId] = guest
    assertTrue(manager.sessionEnabled.value)
    assertSame(guest, manager.getUserById(guest.userId))

    followers[guestId] = ClientId.localId
    assertEquals(listOf(guest), manager.followers)
    followers[ClientId.localId] = guestId
    assertSame(guest, manager.lead.value)

    followers.remove(guestId)
    followers.remove(ClientId.localId)
    users.remove(guestId)
    assertTrue(manager.followers.isEmpty())
    assertNull(manager.lead.value)
    assertFalse(manager.sessionEnabled.value)
    assertNull(manager.getUserById(guest.userId))
  }
}
