// Stand-in for the host platform's project view of a project: it shows the project's pane, a tree over the project's folder.
package com.intellij.ide.projectView

import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.projectView.impl.ProjectViewPane
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem

open class ProjectView(project: Project) {
  /** The project pane; none for a project with no folder on disk. */
  val currentProjectViewPane: AbstractProjectViewPane? =
    project.basePath?.let { LocalFileSystem.getInstance().findFileByPath(it) }?.let { ProjectViewPane(project, it) }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ProjectView = project.getService(ProjectView::class.java)
  }
}
