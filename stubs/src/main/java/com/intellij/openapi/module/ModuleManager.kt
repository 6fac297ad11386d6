// Stand-in for the host platform's modules of a project, loaded and unloaded.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

open class ModuleManager(private val project: Project) {
  /**
   * This list can be edited here, while the platform's module list is a read-only array.
   */
  val modules: MutableList<Module> = CopyOnWriteArrayList()
  val unloadedModuleDescriptions: MutableList<UnloadedModuleDescription> = CopyOnWriteArrayList()

  fun getUnloadedModuleDescription(name: String): UnloadedModuleDescription? = unloadedModuleDescriptions.firstOrNull { it.name == name }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ModuleManager = project.getService(ModuleManager::class.java)
  }
}
