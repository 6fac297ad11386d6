// Stand-in for the host platform's manager of a project's tool windows: registered by id, shown until hidden.
package com.intellij.openapi.wm

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

open class ToolWindowManager {
  private val toolWindows = ConcurrentHashMap<String, ToolWindow>()

  open val toolWindowIds: Array<String>
    get() = toolWindows.keys.toTypedArray()

  open fun getToolWindow(id: String?): ToolWindow? = id?.let { toolWindows[it] }

  open fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow {
    val toolWindow = object : ToolWindow {
      @Volatile private var visible = true

      override fun getId(): String = task.id
      override fun isVisible(): Boolean = visible
      override fun hide(runnable: Runnable?) {
        visible = false
        runnable?.run()
      }
    }
    toolWindows[task.id] = toolWindow
    return toolWindow
  }

  companion object {
    /** The current client's tool-window manager of the project. */
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager =
      (ClientSessionsManager.getProjectSession(project, ClientId.current) ?: project).getService(ToolWindowManager::class.java)
  }
}
