package com.jetbrains.thinclient.document

import com.intellij.auth.GenericAuthService
import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rd.ide.model.AuthModel
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.auth.FrontendGenericAuthListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import com.jetbrains.thinclient.remoteSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ForwardingTest {
  @Test
  fun `saves and refreshes of the frontend are queued for the backend`() = runBlocking {
    val session = remoteSession()
    coroutineScope {
      val listener = FrontendSaveAndSyncHandlerListener(this)
      listener.beforeRefresh()
      listener.beforeSave(SaveAndSyncHandler.SaveTask(forceSavingAllSettings = true), false)
    }
    val (refresh, save) = FrontendAsyncRequestExecutor.getInstance(session).queued
    assertTrue(refresh is RdRefreshRequest)
    save as RdSaveSettingsRequest
    assertEquals(true to false, save.forceSavingAllSettings to save.forceExecuteImmediately)
  }

  @Test
  fun `the backend's auth requests are answered with the session's auth data`() = runBlocking {
    val session = remoteSession()
    GenericAuthService.getInstance(session).providers["git"] = { "token for $it" }
    val model = AuthModel()
    FrontendGenericAuthListener().extensionCreated(session, model)
    assertEquals("token for repo", model.authRequest!!(Lifetime.Eternal, AuthModelRequest("git", "repo")).data)
  }
}
