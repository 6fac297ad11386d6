// Stand-in for the host platform's project manager: a project is its folder and its services.
package com.intellij.openapi.project

import com.intellij.openapi.project.impl.ProjectImpl
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  val defaultProject: Project = ProjectImpl(null)

  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  fun loadAndOpenProject(path: String): Project = ProjectImpl(path).also { projects.add(it) }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = com.intellij.util.application.getService(ProjectManager::class.java)
  }
}
