// Stand-in for the host platform's manager of a project's tool windows.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

abstract class ToolWindowManager {
  abstract val toolWindowIds: Array<String>

  abstract fun getToolWindow(id: String?): ToolWindow?

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = project.getService(ToolWindowManager::class.java)
  }
}
