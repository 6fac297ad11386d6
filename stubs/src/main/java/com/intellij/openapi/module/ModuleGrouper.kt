// Stand-in for the host platform's grouping of a project's modules.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project

class ModuleGrouper(private val project: Project) {
  val allModules: List<Module> get() = ModuleManager.getInstance(project).modules

  companion object {
    @JvmStatic
    fun instanceFor(project: Project): ModuleGrouper = ModuleGrouper(project)
  }
}
