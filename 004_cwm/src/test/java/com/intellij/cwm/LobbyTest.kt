package com.intellij.cwm

import com.intellij.cwm.auth.state.AuthTokenViewModel
import com.intellij.cwm.auth.state.EnterpriseAuthService
import com.intellij.cwm.licensing.LicenseRecord
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.components.service
import com.intellij.openapi.project.impl.ProjectImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.net.URI
import java.net.URL

class LobbyTest {
  private val project = ProjectImpl("/project")

  @BeforeEach
  fun setUp() {
    // Each test installs a new application before any service is looked up.
    ApplicationManager.setApplication(ApplicationImpl())
  }

  @Test
  fun `the view model shares the project's token flow`() = runBlocking {
    // A plain Job scope, cancelled at the end so the view model's async work does not outlive the
    // test.
    val scope = CoroutineScope(Job())
    val viewModel = AuthTokenViewModel(project, scope)
    assertSame(EnterpriseAuthTokenResult.NotSignedIn, viewModel.authTokenState.await().value)
    // assertSame requires the view model to return the project's own service instance, not a new
    // one.
    assertSame(project.getService(EnterpriseAuthService::class.java), viewModel.enterpriseAuthService())
    scope.cancel()
  }

  @Test
  fun `the lobby is the recorded server, else the public one of the settings`() {
    val settings = service<CodeWithMeSystemSettings>()
    assertTrue(CodeWithMeAvailabilityService.isAvailable())
    val public = settings.currentConfig.value as LobbyServerConfiguration.Public
    assertEquals(CodeWithMeSystemSettings.DEFAULT_LOBBY_URL, public.url.serverURL)

    val record = LicenseRecord.getInstance(project)
    // While nothing is recorded, the settings' public address applies. Once a server is recorded,
    // it takes precedence.
    settings.setLobbyUrlToPropertiesComponent(URL("http://localhost:9999/lobby"))
    assertEquals(URI("http://localhost:9999/lobby"), record.lobbyURI().toCompletableFuture().get())
    // Host and port become an http URI with path /.
    record.get("127.0.0.1", 8081)
    assertEquals(URI("http://127.0.0.1:8081/"), record.lobbyURI().toCompletableFuture().get())
  }
}
