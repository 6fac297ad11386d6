// Stand-in for the host platform's startup manager of a project.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

open class StartupManager(private val project: Project) {
  fun runWhenProjectIsInitialized(action: Runnable) = action.run()

  companion object {
    @JvmStatic
    fun getInstance(project: Project): StartupManager = project.getService(StartupManager::class.java)
  }
}
