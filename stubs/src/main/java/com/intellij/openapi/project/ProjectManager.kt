// Stand-in for the host platform's project manager: a project is its folder and its services; opening one makes the
// project services that the descriptors preload and runs the activities that they register to run after a project opens.
package com.intellij.openapi.project

import com.intellij.ide.plugins.PluginDescriptors
import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.components.impl.ServiceImplementations
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.rd.util.applicationLifetime
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  val defaultProject: Project = ProjectImpl(null)

  /**
   * Projects are only ever added here; none is closed or removed, unlike the platform.
   */
  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  fun loadAndOpenProject(path: String): Project = ProjectImpl(path).also { project ->
    projects.add(project)
    ServiceImplementations.preload(project, "projectService", forClients = false)
    val activities = PluginDescriptors.instances(PluginDescriptors.registered.filter { it.tag == "postStartupActivity" }, ServiceContainer())
    applicationLifetime.coroutineScope.launch {
      for (activity in activities) {
        runCatching { (activity as ProjectActivity).execute(project) }
          .onFailure { Logger.getInstance(ProjectManager::class.java).error("${activity.javaClass.name} failed", it) }
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = com.intellij.util.application.getService(ProjectManager::class.java)
  }
}
