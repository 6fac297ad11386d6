package com.intellij.cwm.frontend

import com.intellij.cwm.frontend.toolwindow.ThinClientCodeWithMeToolWindowStartupActivity
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.frontend.ui.CWMConnectionProgressWindowProvider
import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class GuestStartTest {
  @AfterEach
  fun tearDown() {
    FrontendProcessInfo.isGuestProcess = false
  }

  @Test
  fun `a guest gets the session tool window registered and hidden, others get none`() = runBlocking {
    val project = ProjectImpl("/project")
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    assertEquals(0, ToolWindowManager.getInstance(project).toolWindowIds.size)

    FrontendProcessInfo.isGuestProcess = true
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    val toolWindow = ToolWindowManager.getInstance(project).getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID)!!
    assertFalse(toolWindow.isVisible)
  }

  @Test
  fun `the progress dialog is shown unless the host is unattended, and shows the PIN as the fingerprint`() = runBlocking {
    val provider = CWMConnectionProgressWindowProvider()
    assertNull(provider.createConnectionProgressWindow(true, this))
    val dialog = provider.createConnectionProgressWindow(false, this) as CWMConnectionProgressDialog
    dialog.getPinHandler()(byteArrayOf(1, 42, 7)).join()
    assertEquals("1 42 7", dialog.fingerprintLabel.text)
  }
}
