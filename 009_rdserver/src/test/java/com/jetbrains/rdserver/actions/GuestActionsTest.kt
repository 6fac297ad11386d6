package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.ide.requests.ChangeScope
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rdserver.openRemoteSession
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDataProvider
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.session.ClientSessionConnections
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.function.Supplier

class GuestActionsTest {
  @Test
  fun `a guest runs an action only with every level it needs, granted at or above it`() {
    val guest = openRemoteSession().appSession
    val filter = AccessActionFilterProvider()
    val permissions = ClientPermissionManager.getInstance(guest)
    assertEquals(FileAccessLevel.READ_ONLY, permissions.fileAccess)
    assertTrue(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY))))
    assertFalse(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.FULL_ACCESS))))
    assertFalse(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY, RunAccessLevel.RUN))))
    permissions.runAccess = RunAccessLevel.FULL_ACCESS
    assertTrue(filter.isAllowed(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ_ONLY, RunAccessLevel.RUN))))
    // owner-only actions ignore the granted levels
    permissions.fileAccess = FileAccessLevel.FULL_ACCESS
    assertFalse(filter.isAllowed(guest, AccessRequirements.Owner))
    assertTrue(filter.isAllowed(openRemoteSession(owner = true).appSession, AccessRequirements.Owner))
  }

  private class Sink(private val values: Map<DataKey<*>, Any?>) : DataSink {
    val set = HashMap<DataKey<*>, Any?>()
    override fun <T> set(key: DataKey<T>, data: T) { set[key] = data }
    override fun <T> lazy(key: DataKey<T>, data: Supplier<out T>) {}
    override fun <T> lazyNull(key: DataKey<T>) {}
    @Suppress("UNCHECKED_CAST")
    fun <T> snapshot(key: DataKey<T>): T? = values[key] as T?
  }

  @Test
  fun `the project view gives copy, cut, paste and delete only to a client with write access`() {
    val session = openRemoteSession()
    val binding = ProjectViewBindingFixture(session)
    fun providers(): Map<DataKey<*>, Any?> {
      val sink = Sink(mapOf(BackendDataKeys.PROJECT_SESSION to session, BackendDataKeys.PROJECT_VIEW_SELECTION to binding.selection()))
      BackendProjectViewDataProvider().dataSnapshot(sink, object : DataSnapshot {
        override fun <T> get(key: DataKey<T>): T? = sink.snapshot(key)
      })
      return sink.set
    }
    val guestData = providers()
    listOf(PlatformDataKeys.COPY_PROVIDER, PlatformDataKeys.CUT_PROVIDER, PlatformDataKeys.PASTE_PROVIDER, PlatformDataKeys.DELETE_ELEMENT_PROVIDER)
      .forEach { assertNull(guestData[it]) }
    assertNotNull(guestData[PlatformDataKeys.SELECTED_ITEM])
    ClientPermissionManager.getInstance(session).fileAccess = FileAccessLevel.FULL_ACCESS
    val writerData = providers()
    listOf(PlatformDataKeys.COPY_PROVIDER, PlatformDataKeys.CUT_PROVIDER, PlatformDataKeys.PASTE_PROVIDER, PlatformDataKeys.DELETE_ELEMENT_PROVIDER)
      .forEach { assertNotNull(writerData[it]) }
  }

  @Test
  fun `the frontend's calls run the action and answer with a group's children`() {
    val session = openRemoteSession().appSession
    var performed = 0
    val action = object : AnAction() {
      override fun actionPerformed(e: AnActionEvent) { performed++ }
    }
    val group = DefaultActionGroup().apply { addAll(action) }
    ActionManager.getInstance().registerAction("test.action", action)
    ActionManager.getInstance().registerAction("test.group", group)
    runBlocking {
      BackendCallActionRequestProcessor().execute(RequestExecutionContext(session), ChangeScope(), RdCallActionRequest("test.action", "place", true))
      val children = BackendAsyncActionHost.getInstance(session).getChildrenCall.startSuspending(AsyncActionUpdateRequest("test.group", "place"))
      assertEquals(listOf("test.action"), children.map { it.id })
    }
    assertEquals(1, performed)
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
    repeat(2) { ClientSessionConnections.getInstance(session).transportManager().add(connection) }
    ActionManager.getInstance().getAction("DropConnectionInternalAction")!!.actionPerformed(AnActionEvent())
    assertEquals(2, dropped)
    assertTrue(ClientSessionsManager.sessions.contains(session))
  }
}
