package com.jetbrains.rdserver

import com.intellij.ide.GeneralSettings
import com.intellij.ide.RecentProjectsManager
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.usages.Usage
import com.intellij.usages.UsagePresentation
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageView
import com.intellij.usages.UsageViewManager
import com.intellij.util.application
import com.intellij.util.messages.Topic
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebugSessionListener
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.debuggerModel
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.ide.model.requestsModel
import com.jetbrains.rd.ide.model.solutionModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.ProjectViewBindingFixture
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import com.jetbrains.rdserver.debugger.BackendDebuggerSessionHolder
import com.jetbrains.rdserver.findUsages.BackendUsageViewManagerSearchAndUpdateViewTaskClosure
import com.jetbrains.rdserver.findUsages.RdUsageView
import com.jetbrains.rdserver.document.BackendRefreshRequestProcessor
import com.jetbrains.rdserver.findUsages.BackendUsageViewManager
import com.jetbrains.rdserver.ide.BackendProjectUtilService
import com.jetbrains.rdserver.internal.BackendWriteLocksMonitor
import com.jetbrains.rdserver.internal.BackendWriteLocksMonitorWriteActionStartedClosure1x1x1
import com.jetbrains.rdserver.internal.WriteActionListener
import com.jetbrains.rdserver.lambdaTests.BackendLambdaTestBridge
import com.jetbrains.rdserver.portForwarding.persist.ForwardedPortInfo
import com.jetbrains.rdserver.portForwarding.persist.PerProjectDirectPortForwardingPersistentComponent
import com.jetbrains.rdserver.portForwarding.persist.PortForwardingPersistentManager
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.platform.rpc.backend.impl.DocumentSync
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.tree.DefaultMutableTreeNode

class ProtocolSyncTest {
  /**
   * suspendContext is non-null only while paused, and its stack is named after the constructor
   * argument.
   */
  private class DebugSession(private val stack: String) : XDebugSession {
    val listeners = ArrayList<XDebugSessionListener>()
    var paused = false
    override val suspendContext: XSuspendContext?
      get() = if (paused) object : XSuspendContext() {
        override val activeExecutionStack = object : XExecutionStack(stack) {}
      } else null
    override fun addSessionListener(listener: XDebugSessionListener) { listeners += listener }
  }

  @Test
  fun `debug sessions keep one global id and the frontend sees each pause and resume`() {
    val session = openRemoteSession()
    val holder = session.project.service<BackendDebuggerSessionHolder>()
    val first = DebugSession("main")
    // The same debug session always gets the same id; different sessions get different ids.
    assertEquals(holder.getOrCreateGlobalSessionId(first), holder.getOrCreateGlobalSessionId(first))
    assertNotEquals(holder.getOrCreateGlobalSessionId(first), holder.getOrCreateGlobalSessionId(DebugSession("other")))

    BackendDebuggerHost.getInstance(session).syncDebugProcessToProtocol(object : XDebugProcess(first) {})
    // paused is set before the listeners fire, so suspendContext is non-null when they are told of
    // the pause.
    first.paused = true
    first.listeners.forEach { it.sessionPaused() }
    val models = session.protocolModel.debuggerModel.sessions
    // The model is filled asynchronously, so the check polls.
    awaitTrue { models.values.singleOrNull()?.suspendContext?.value != null }
    val model = models.values.single()
    assertEquals(holder.getOrCreateGlobalSessionId(first), model.sessionId)
    // The thread name comes from the active execution stack's name.
    assertEquals("main", model.suspendContext.value!!.activeThreadName)
    first.listeners.forEach { it.sessionResumed() }
    awaitTrue { model.suspendContext.value == null }
  }

  @Test
  fun `the write-lock report keeps its holders after the listener starts a new round`() {
    val session = openRemoteSession()
    val monitor = session.getService(BackendWriteLocksMonitor::class.java)
    // The last registered write-action listener is taken as the one the monitor reads.
    val listener = (application as ApplicationImpl).applicationListeners.filterIsInstance<WriteActionListener>().last()
    val reports = ArrayList<WriteLockInfo>()
    session.protocolModel.writeLockAcquired.advise(LifetimeDefinition()) { reports += it }
    listener.uniqueHoldersMap["worker"] = "worker"
    listener.holdersSequence += listOf("worker", "worker")
    // The closure runs directly, without waiting for a real write action.
    BackendWriteLocksMonitorWriteActionStartedClosure1x1x1(monitor, listener).run()
    // The report keeps the sequence with its repeat, while its holders hold each name once.
    assertEquals(listOf("worker", "worker"), reports.single().sequence)
    assertEquals(listOf("worker"), reports.single().holders)
    // The listener's sequence is emptied after the report, yet the report still has it, so the
    // report kept a copy.
    assertTrue(listener.holdersSequence.isEmpty())
  }

  /**
   * One class is both Usage and UsageTarget, so the searched target can also turn up as a found
   * usage.
   */
  private class FoundUsage(override val presentation: UsagePresentation) : Usage, UsageTarget

  @Test
  fun `a client's search through the usage view manager sends the usages it finds, less the searched targets, then its end`() {
    val session = openRemoteSession()
    val target = FoundUsage(object : UsagePresentation { override val plainText = "fun target()" })
    val found = FoundUsage(object : UsagePresentation { override val plainText = "target()" })
    var finished: UsageView? = null
    val listener = object : UsageViewManager.UsageViewStateListener {
      override fun findingUsagesFinished(usageView: UsageView?) { finished = usageView }
    }
    // The searcher yields the target itself as well; the view leaves it out.
    val searcher = UsageSearcher { processor -> listOf(target, found).forEach { processor(it) } }
    val manager = ClientId.withClientId(session.clientId) { UsageViewManager.getInstance(session.project) } as BackendUsageViewManager
    val view = manager.searchAndUpdateView(searcher, arrayOf(target), listener, "Usages")
    assertEquals(listOf<Usage>(found), view.usages)
    assertEquals(listOf("target()"), view.usageSession.usages.items.map { it.text })
    assertTrue(view.usageSession.isSearchComplete.value)
    assertTrue(view.usageSession.canReRun.value)
    assertEquals(view, finished)
    // The usage session is registered for this client's model asynchronously.
    awaitTrue { manager.currentClientFindUsagesModel.sessions.values.singleOrNull() == view.usageSession }
  }

  @Test
  fun `a client's project session, once opened, is sent the project's folder`() {
    val session = openRemoteSession()
    awaitTrue { session.protocolModel.projectExtrasModel.basePath.value == "/work/project" }
  }

  @Test
  fun `reloading the direct ports saves the new ones and forgets the gone ones`() = runBlocking {
    val project = openRemoteSession().project
    val manager = PortForwardingPersistentManager.getInstance()
    // The manager's state is application-wide, so it is cleared before use.
    manager.getState().directPorts.clear()
    val gone = ForwardedPortInfo(8080, 18080)
    val kept = ForwardedPortInfo(3000, 13000)
    manager.saveDirectPort(gone)
    manager.saveDirectPort(kept)
    val added = ForwardedPortInfo(5432, 15432)
    project.getService(PerProjectDirectPortForwardingPersistentComponent::class.java).reloadPortsInternal(listOf(kept, added))
    // The gone port is dropped; kept stays first and added follows.
    assertEquals(listOf(kept, added), manager.getState().directPorts)
  }

  @Test
  fun `a retry from the frontend starts a new generation and a document sync waits until the client's request ran`() = runBlocking {
    val session = openRemoteSession().appSession
    val executor = BackendAsyncRequestExecutor.getInstance(session)
    val generation = executor.globalRetryTimestamp.generation
    executor.retryCall.startSuspending(Unit)
    // One retry raises the generation by exactly one.
    assertEquals(generation + 1, executor.globalRetryTimestamp.generation)
    // The wait runs under the client's id, with synchronization data naming request 1.
    val waiting = async(session.clientId.asContextElement() + PatchEngineSynchronizationData(1)) { service<DocumentSync>().awaitDocumentSync() }
    session.protocol.requestsModel.requests.fire(0L to RdRefreshRequest())
    // Request 0 must not release it; 50 ms gives a wrong release time to show.
    delay(50)
    assertFalse(waiting.isCompleted)
    session.protocol.requestsModel.requests.fire(1L to RdRefreshRequest())
    withTimeout(5000) { waiting.await() }
  }

  @Test
  fun `the tests' bridge waits for a round trip with each remote client`() = runBlocking {
    openRemoteSession()
    withTimeout(5000) { BackendLambdaTestBridge().syncProtocolEvents() }
  }

  @Test
  fun `focusing a project window asks the client that called it to focus its own`() {
    val session = openRemoteSession()
    val requests = ArrayList<Boolean>()
    session.protocolModel.projectViewModel.focusProjectWindow.advise(LifetimeDefinition()) { requests += it }
    val service = session.project.getService(ProjectUtilService::class.java)
    assertTrue(service is BackendProjectUtilService)
    // Called under the client's id, so only that client is asked; the flag is passed on as is.
    ClientId.withClientId(session.clientId) { service.focusProjectWindow(true) }
    assertEquals(listOf(true), requests)
  }

  @Test
  fun `reopened projects bring the controller's window of the active one to the front`() {
    val session = openRemoteSession(owner = true)
    val publisher = application.messageBus.syncPublisher(Topic("last projects", RecentProjectsManager.LastProjectsListener::class.java))
    publisher.lastProjectsReopened(session.project)
    // The controller's solution model gets the active project's id.
    assertEquals(session.project.rdProjectId, session.appSession.protocol.solutionModel.focusProjectWindow.value)
    // With no sessions left there is no controller, and publishing again must not throw.
    ClientSessionsManager.sessions.clear()
    publisher.lastProjectsReopened(session.project)
  }

  @Test
  fun `a client's refresh request refreshes the files only when they sync on frame activation`() = runBlocking {
    val session = openRemoteSession().appSession
    val handler = SaveAndSyncHandler.getInstance()
    // The count is read before, so only this test's refreshes are counted.
    val before = handler.refreshRequests
    suspend fun refresh(id: Long) {
      session.protocol.requestsModel.requests.fire(id to RdRefreshRequest())
      withTimeout(5000) { BackendAsyncRequestExecutor.getInstance(session).awaitRequest(id) }
    }
    // With sync on frame activation on, request 0 causes one refresh.
    refresh(0)
    assertEquals(before + 1, handler.refreshRequests)
    GeneralSettings.getInstance().isSyncOnFrameActivation = false
    refresh(1)
    // The setting is restored before the assertion, so a failure does not leave it off for other
    // tests.
    GeneralSettings.getInstance().isSyncOnFrameActivation = true
    assertEquals(before + 1, handler.refreshRequests)
  }

  @Test
  fun `the project view sends its tree and the nodes inserted later`() {
    val fixture = ProjectViewBindingFixture()
    // The tree starts with two nodes; inserting one under the root at index 1 makes three.
    fixture.awaitNodes(2)
    val root = fixture.treeModel.root as DefaultMutableTreeNode
    fixture.treeModel.insertNodeInto(DefaultMutableTreeNode("test"), root, 1)
    fixture.awaitNodes(3)
    val rootId = fixture.paneModel.nodes.values.single { it.parentId == null }.id
    // The root's children are src and the inserted test.
    assertEquals(setOf("src", "test"), fixture.paneModel.nodes.values.filter { it.parentId == rootId }.map { it.text }.toSet())
    assertNull(fixture.paneModel.nodes.values.firstOrNull { it.text == "missing" })
    assertNotNull(fixture.binding.node(rootId))
  }
}
