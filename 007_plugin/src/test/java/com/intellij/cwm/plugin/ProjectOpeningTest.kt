package com.intellij.cwm.plugin

import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.io.File
import java.net.URLClassLoader

class ProjectOpeningTest {
  /** A host that reads the descriptors afresh opens a project: its startup activity asks for the project's tool-window
   *  manager on the UI thread while the opener asks for it too. Gives the manager's class. */
  object FreshHost {
    @JvmStatic
    fun openProject(): String = runBlocking {
      ApplicationManager.setApplication(ApplicationImpl())
      FrontendProcessInfo.isGuestProcess = true
      val project = ProjectManager.getInstance().loadAndOpenProject("/project")
      val manager = ToolWindowManager.getInstance(project)
      // Polls every 10 ms for up to 5 seconds; on a timeout withTimeout throws and the run fails.
      withTimeout(5000) { while (manager.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID) == null) delay(10) }
      // A class name is returned, because the manager's class comes from the fresh loader and
      // would not equal this loader's class.
      manager.javaClass.name
    }
  }

  @Test
  fun `opening a project 20 times, each in a fresh host, always keeps the host's own tool-window manager`() {
    val classPath = System.getProperty("java.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }.toTypedArray()
    val loader = Thread.currentThread().contextClassLoader
    try {
      repeat(20) {
        // With the platform loader as parent, the test's classes are not shared, so each round
        // loads the plugin and its descriptors afresh.
        val host = URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()).also { Thread.currentThread().contextClassLoader = it }
        // Called by reflection, since FreshHost in the new loader is a different class from the
        // one compiled here.
        assertEquals(ToolWindowManager::class.java.name, host.loadClass(FreshHost::class.java.name).getMethod("openProject").invoke(null))
      }
    } finally {
      // Restores the context loader that each round replaced.
      Thread.currentThread().contextClassLoader = loader
    }
  }
}
