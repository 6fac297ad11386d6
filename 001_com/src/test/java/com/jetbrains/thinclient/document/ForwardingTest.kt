package com.jetbrains.thinclient.document

import com.intellij.auth.GenericAuthService
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.util.application
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.AuthModel
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.auth.FrontendGenericAuthListener
import com.jetbrains.thinclient.remoteSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ForwardingTest {
  @Test
  fun `saves and refreshes of the frontend are queued for the backend`() = runBlocking {
    val session = remoteSession()
    // Requests are queued asynchronously, so the queue is polled instead of read right after
    // publishing.
    val queued = FrontendAsyncRequestExecutor.getInstance(session).queued
    val publisher = application.messageBus.syncPublisher(Topic("save and sync", SaveAndSyncHandlerListener::class.java))
    publisher.beforeRefresh()
    // Waiting for the refresh before saving fixes the order that the destructuring below relies
    // on.
    withTimeout(5000) { while (queued.size < 1) delay(10) }
    // The save request is expected to carry forceSavingAllSettings as true and
    // forceExecuteImmediately as false.
    publisher.beforeSave(SaveAndSyncHandler.SaveTask(forceSavingAllSettings = true), false)
    withTimeout(5000) { while (queued.size < 2) delay(10) }
    val (refresh, save) = queued
    assertTrue(refresh is RdRefreshRequest)
    save as RdSaveSettingsRequest
    assertEquals(true to false, save.forceSavingAllSettings to save.forceExecuteImmediately)
  }

  @Test
  fun `the backend's auth requests are answered with the session's auth data`() = runBlocking {
    val session = remoteSession()
    // The token echoes the resource it was asked for, so the answer shows which provider and
    // resource were used.
    GenericAuthService.getInstance(session).providers["git"] = { "token for $it" }
    val model = AuthModel()
    FrontendGenericAuthListener().extensionCreated(session, model)
    // authRequest stays null until extensionCreated registers the handler.
    assertEquals("token for repo", model.authRequest!!(Lifetime.Eternal, AuthModelRequest("git", "repo")).data)
  }
}
