package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.ide.model.requestsModel
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rdserver.ProjectSession
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.openRemoteSession
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.jetbrains.rdserver.session.ClientSessionConnections
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestActionsTest {
  @Test
  fun `a guest runs an action only with every level it needs, granted at or above it`() {
    val guest = openRemoteSession().appSession
    val filter = AccessActionFilterProvider()
    val permissions = ClientPermissionManager.getInstance(guest)
    // A new guest starts read-only for files, and the checks below show it has no RUN level yet.
    assertEquals(FileAccessLevel.READ_ONLY, permissions.fileAccess)
    assertTrue(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY))))
    assertFalse(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.FULL_ACCESS))))
    // Every listed level must be granted: read-only file access alone doesn't satisfy a list that
    // also needs RUN.
    assertFalse(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY, RunAccessLevel.RUN))))
    // FULL_ACCESS ranks above RUN, so it satisfies a RUN requirement.
    permissions.runAccess = RunAccessLevel.FULL_ACCESS
    assertTrue(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY, RunAccessLevel.RUN))))
    // owner-only actions ignore the granted levels
    permissions.fileAccess = FileAccessLevel.FULL_ACCESS
    assertFalse(filter.isAllowed(guest, AccessRequirements.Owner))
    // This opens a new owner session in place of the guest's.
    assertTrue(filter.isAllowed(openRemoteSession(owner = true).appSession, AccessRequirements.Owner))
  }

  private fun requestData(session: ProjectSession, binding: ProjectViewBindingFixture): DataContext {
    // The context answers only these two keys; any other key gives null.
    val data = mapOf(BackendDataKeys.PROJECT_SESSION to session, BackendDataKeys.PROJECT_VIEW_SELECTION to binding.selection())
    return object : DataContext {
      @Suppress("UNCHECKED_CAST")
      override fun <T> getData(key: DataKey<T>): T? = data[key] as T?
    }
  }

  @Test
  fun `the project view gives copy, cut, paste and delete only to a client with write access`() {
    val binding = ProjectViewBindingFixture()
    val session = binding.session
    val providers = listOf(PlatformDataKeys.COPY_PROVIDER, PlatformDataKeys.CUT_PROVIDER, PlatformDataKeys.PASTE_PROVIDER, PlatformDataKeys.DELETE_ELEMENT_PROVIDER)
    // The session still has its default read-only file access, so every provider is null.
    val guestData = BackendActionDataProvider.dataContext(requestData(session, binding))
    providers.forEach { assertNull(guestData.getData(it)) }
    ClientPermissionManager.getInstance(session).fileAccess = FileAccessLevel.FULL_ACCESS
    val writerData = BackendActionDataProvider.dataContext(requestData(session, binding))
    providers.forEach { assertNotNull(writerData.getData(it)) }
  }

  @Test
  fun `a client's action call runs the action with the project view's data and the frontend gets a group's children`() {
    val binding = ProjectViewBindingFixture()
    val session = binding.session
    val selected = ArrayList<Any?>()
    val action = object : AnAction() {
      override fun actionPerformed(e: AnActionEvent) { selected += e.getData(PlatformDataKeys.SELECTED_ITEM) }
    }
    val group = DefaultActionGroup().apply { addAll(action) }
    ActionManager.getInstance().registerAction("test.action", action)
    ActionManager.getInstance().registerAction("test.group", group)
    // The request id 0 is the one awaited below. The request carries the project view's data, so
    // the action sees the selected node.
    session.appSession.protocol.requestsModel.requests.fire(0L to RdCallActionRequest("test.action", "place", true, requestData(session, binding)))
    runBlocking {
      // The timeout fails the test instead of letting it hang when the request never finishes.
      withTimeout(5000) { BackendAsyncRequestExecutor.getInstance(session.appSession).awaitRequest(0) }
      val children = BackendAsyncActionHost.getInstance(session.appSession).getChildrenCall.startSuspending(AsyncActionUpdateRequest("test.group", "place"))
      assertEquals(listOf("test.action"), children.map { it.id })
    }
    // The action got exactly one item, the fixture's node, from the selection.
    assertEquals(listOf(binding.node), selected)
  }

  @Test
  fun `dropping the connections drops the wire of each remote client`() {
    val session = openRemoteSession().appSession
    var dropped = 0
    val wire = object : ClientSessionConnections.Wire { override fun v() { dropped++ } }
    val connection = object : ClientSessionConnections.Connection {
      override fun l() = object : ClientSessionConnections.Link {
        override fun l() = object : ClientSessionConnections.Channel {
          override fun l() = object : ClientSessionConnections.Transport { override fun l() = wire }
        }
      }
    }
    // The same connection is added twice, and each copy's wire counts one drop, so two are
    // expected.
    repeat(2) { ClientSessionConnections.getInstance(session).transportManager().add(connection) }
    ActionManager.getInstance().getAction("DropConnectionInternalAction")!!.actionPerformed(AnActionEvent())
    assertEquals(2, dropped)
    // Dropping the connections leaves the session open.
    assertTrue(ClientSessionsManager.sessions.contains(session))
  }
}
