// Stand-in for the host platform's manager of a project's tool windows.
package com.intellij.openapi.wm

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

abstract class ToolWindowManager {
  abstract val toolWindowIds: Array<String>

  abstract fun getToolWindow(id: String?): ToolWindow?

  companion object {
    /** The current client's tool-window manager of the project. */
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager =
      (ClientSessionsManager.getProjectSession(project, ClientId.current) ?: project).getService(ToolWindowManager::class.java)
  }
}
