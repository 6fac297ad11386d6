// Stand-in for the host platform's helpers about a project's content roots.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

/**
 * Matches by folder name, unlike the platform, which compares the module's content roots.
 */
object ProjectRootsUtil {
  /** The name of the unloaded module whose content root the folder is. */
  @JvmStatic
  fun findUnloadedModuleByContentRoot(root: VirtualFile, project: Project): String? =
    ModuleManager.getInstance(project).unloadedModuleDescriptions.firstOrNull { it.name == root.name }?.name
}
