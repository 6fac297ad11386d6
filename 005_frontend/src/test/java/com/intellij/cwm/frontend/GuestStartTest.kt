package com.intellij.cwm.frontend

import com.intellij.cwm.frontend.toolwindow.ThinClientCodeWithMeToolWindowStartupActivity
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.frontend.ui.CWMConnectionProgressWindowProvider
import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import java.awt.GraphicsEnvironment

class GuestStartTest {
  @AfterEach
  fun tearDown() {
    // Reset so that a guest flag set by one test does not leak into the next.
    FrontendProcessInfo.isGuestProcess = false
  }

  @Test
  fun `a guest gets the session tool window registered and hidden when a project opens, others get none`() = runBlocking {
    val project = ProjectImpl("/project")
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    // The process is not a guest yet, so the startup activity registers no tool window.
    assertEquals(0, ToolWindowManager.getInstance(project).toolWindowIds.size)

    // Opening a project needs an application, so one is set only if none exists yet.
    if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
    FrontendProcessInfo.isGuestProcess = true
    val opened = ProjectManager.getInstance().loadAndOpenProject("/project")
    val manager = ToolWindowManager.getInstance(opened)
    // The window may appear after the project has opened, so this polls every 10 ms for up to 5 s.
    withTimeout(5000) { while (manager.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID) == null) delay(10) }
    assertFalse(manager.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID)!!.isVisible)
  }

  @Test
  fun `a follow request is accepted only when the user agrees, so not when nobody can answer`() {
    // Runs only headless, where nobody can answer the dialog, so the request must not count as
    // accepted.
    assumeTrue(GraphicsEnvironment.isHeadless())
    var followed = false
    UserNotifications.askForFollowOtherUser(ProjectImpl("/project"), RdUserModel(RdUserId("lead"), "lead", 0), false) { followed = true }
    assertFalse(followed)
  }

  @Test
  fun `the progress dialog is shown unless the host is unattended, and shows the PIN as the fingerprint`() = runBlocking {
    val provider = CWMConnectionProgressWindowProvider()
    assertNull(provider.createConnectionProgressWindow(true, this))
    val dialog = provider.createConnectionProgressWindow(false, this) as CWMConnectionProgressDialog
    // join waits for the UI-thread coroutine that sets the label.
    dialog.getPinHandler()(byteArrayOf(1, 42, 7)).join()
    assertEquals("1 42 7", dialog.fingerprintLabel.text)
  }
}
