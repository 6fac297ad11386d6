// Stand-in for the host platform's tool windows of a project: registered by id, shown until hidden.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

open class ToolWindowManager {
  private val toolWindows = ConcurrentHashMap<String, ToolWindow>()

  val toolWindowIds: Array<String>
    get() = toolWindows.keys.toTypedArray()

  fun getToolWindow(id: String?): ToolWindow? = id?.let { toolWindows[it] }

  fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow {
    val toolWindow = object : ToolWindow {
      @Volatile private var visible = true

      override fun getId(): String = task.id
      override fun isVisible(): Boolean = visible
      override fun hide() {
        visible = false
      }
      override fun getContentManagerIfCreated(): Any? = null
    }
    toolWindows[task.id] = toolWindow
    return toolWindow
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = project.getService(ToolWindowManager::class.java)
  }
}
