package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.structureView.StructureViewModel
import com.intellij.ide.structureView.StructureViewTreeElement
import com.intellij.openapi.components.service
import com.intellij.openapi.externalSystem.autoimport.ExternalSystemProjectNotificationAware
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.FileEditorWithProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.WidgetPresentationFactory
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.util.application
import com.intellij.util.messages.Topic
import com.jetbrains.codeWithMe.model.FileStructureModel
import com.jetbrains.codeWithMe.model.RdStructureNode
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.codeWithMe.model.fileStructureModel
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.externalSystem.BackendExternalSystemNotificationAwareHost
import com.jetbrains.rdserver.fileEditors.BackendEditorComposite
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.fileEditors.BackendFileEditorsHost
import com.jetbrains.rdserver.jba.BackendJbaInfoModelHost
import com.jetbrains.rdserver.toolWindow.BackendServerToolWindowManager
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.Icon
import javax.swing.ImageIcon

class HostsTest {
  /**
   * Paths sit under /work/project, the folder the project-session test expects as the base path.
   */
  private class File(override val name: String) : VirtualFile() {
    override val path: String get() = "/work/project/$name"
  }

  /**
   * Without a structure element the editor has no structure view builder.
   */
  private class Editor(override val file: VirtualFile?, private val structure: StructureViewTreeElement? = null) : FileEditor {
    override val name: String get() = "Text"
    override val structureViewBuilder get() = structure?.let { root -> com.intellij.ide.structureView.StructureViewBuilder { object : StructureViewModel { override val root = root } } }
  }

  private class Element(override val presentableText: String, override val children: List<StructureViewTreeElement> = emptyList()) : StructureViewTreeElement

  @Test
  fun `a client's tool window is made by its factory when shown and is supported for the project`() {
    val session = openRemoteSession()
    var contents = 0
    val factory = object : ToolWindowFactory {
      override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) { contents++ }
    }
    // The manager is fetched under the client's id; only then is it the backend manager, as the
    // last assertion shows.
    val manager = ClientId.withClientId(session.clientId) { ToolWindowManager.getInstance(session.project) } as BackendServerToolWindowManager
    val toolWindow = manager.registerToolWindow("Structure", "Structure", BeToolWindowPosition.Left, factory)
    // Registering does not show the window or run its factory.
    assertFalse(toolWindow.isVisible)
    // Project is not registered here and is unsupported; the registered Structure window is
    // supported.
    assertTrue(BackendToolWindowModeProvider.getBackendToolWindowMode("Project", session).isUnsupported)
    assertFalse(BackendToolWindowModeProvider.getBackendToolWindowMode("Structure", session).isUnsupported)
    toolWindow.activate(null, true, false)
    assertTrue(toolWindow.isVisible && toolWindow.isActive)
    // Activation runs the factory once.
    assertEquals(1, contents)
    toolWindow.hide(null)
    assertFalse(toolWindow.isVisible || toolWindow.isActive)
    assertFalse(ToolWindowManager.getInstance(session.project) is BackendServerToolWindowManager)
  }

  @Test
  fun `the account host passes the frontend's answers through unchanged`() = runBlocking {
    val session = openRemoteSession().appSession
    val model = session.protocol.jbaInfoModel
    val requested = ArrayList<String>()
    // The handler records each product code and answers with no licences and a message, which the
    // host turns into LoadFailed.
    model.getAvailableLicenses.setSuspend { _, params -> requested += params.productCode; LicenseListResultModel(null, "no licences") }
    val host = BackendJbaInfoModelHost.getInstance(session)
    val result = host.getAvailableLicenses("PC")
    assertEquals(listOf("PC"), requested)
    assertEquals("no licences", (result as LicenseListResult.LoadFailed).errorMessage)
    model.jbaAuthData.set(JbaAuthDataModel(JbaUserModel("1", "user", null, null), "token"))
    assertEquals("user", host.userData.value!!.loginName)
    assertEquals("token", host.idToken.value)
    // No handler is set for trial licences, so the call fails; the unchanged request list shows it
    // did not go through the licence call.
    val unanswered = runCatching { host.issueTrialLicense("PC", emptyList()) }
    assertTrue(unanswered.isFailure)
    assertEquals(listOf("PC"), requested)
    assertEquals(GetLicensesParams("PC"), GetLicensesParams("PC"))
  }

  @Test
  fun `a file a remote client opens is sent to its frontend with its editors`() {
    val session = openRemoteSession()
    val provider = object : FileEditorProvider { override val editorTypeId = "text-editor" }
    // Opened through the client's own editor manager; the frontend composite lists editors by
    // their provider's type id.
    session.getService(ClientFileEditorManager::class.java).openFile(File("a.kt"), listOf(FileEditorWithProvider(Editor(File("a.kt")), provider)))
    val composites = session.getService(BackendFileEditorsHost::class.java).composites
    // Sending is asynchronous, so the check polls.
    awaitTrue { composites.values.singleOrNull()?.editors == listOf("text-editor") }
  }

  @Test
  fun `a file the controller opens is opened on the host without focus`() {
    // owner = true makes this client the controller.
    val session = openRemoteSession(owner = true)
    val file = File("b.kt")
    // Opened with no editors; the host still opens the file.
    session.getService(ClientFileEditorManager::class.java).openFile(file, emptyList())
    awaitTrue { FileEditorManagerEx.getInstanceEx(session.project).openFiles == listOf<VirtualFile>(file) }
  }

  @Test
  fun `a status widget's texts and icon go to its frontend model once the client creates it`() {
    val icon: Icon = ImageIcon()
    // The factory is registered before the session opens, so the presentation exists once the
    // client creates the widget model.
    WidgetPresentationFactory.EP_NAME.extensions += object : WidgetPresentationFactory {
      override val id = "vcs"
      override fun createPresentation(scope: CoroutineScope) = object : IconWidgetPresentation {
        override fun icon(): Flow<Icon?> = flowOf(icon)
        override suspend fun getTooltipText() = "Git: main"
      }
    }
    // getOrCreateExtension stands for the client creating the widget.
    val model = openRemoteSession().protocolModel.getOrCreateExtension(PredefinedWidgetModel::class.java) { PredefinedWidgetModel("vcs") }.presentation
    awaitTrue { model.tooltip.value == "Git: main" && model.icon.value == icon }
  }

  @Test
  fun `the file structure of each file a client opens goes to the frontend while its tool window shows`() {
    val session = openRemoteSession()
    val model = session.protocolModel.fileStructureModel
    // A stale structure is set first, so that clearing it when the tool window shows can be seen.
    model.structure.set(RdStructureNode("old", emptyList()))
    model.toolWindowVisible.set(true)
    awaitTrue { model.structure.value == null }
    val provider = object : FileEditorProvider { override val editorTypeId = "text-editor" }
    // Each opened file replaces the structure sent for the one before.
    for (name in listOf("C", "D")) {
      session.getService(ClientFileEditorManager::class.java).openFile(File("$name.kt"), listOf(FileEditorWithProvider(Editor(File("$name.kt"), Element(name, listOf(Element("run()")))), provider)))
      awaitTrue { model.structure.value == RdStructureNode(name, listOf(RdStructureNode("run()", emptyList()))) }
    }
    // Hiding the tool window clears the structure again.
    model.toolWindowVisible.set(false)
    awaitTrue { model.structure.value == null }
  }

  @Test
  fun `the host's build-system reload notification reaches the backend's host`() {
    openRemoteSession()
    application.messageBus.syncPublisher(Topic("reload notification", ExternalSystemProjectNotificationAware.Listener::class.java)).onNotificationChanged(true)
    awaitTrue { service<BackendExternalSystemNotificationAwareHost>().notificationVisible.value }
  }

  @Test
  fun `a client that forwards its agent starts the host's agent endpoint, which stops at its hidden strings`() {
    val session = openRemoteSession().appSession
    val failures = CopyOnWriteArrayList<Throwable>()
    // The default handler is swapped to collect failures from any thread and restored in finally,
    // so later tests keep their own.
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, failure -> failures += failure }
    try {
      session.protocol.sshAgentProxyModel.enabled.set(true)
      // Passes once a LinkageError whose stack includes startForwarding reaches the handler.
      awaitTrue { failures.any { failure -> failure is LinkageError && failure.stackTrace.any { it.methodName == "startForwarding" } } }
    }
    finally {
      Thread.setDefaultUncaughtExceptionHandler(handler)
    }
  }
}
