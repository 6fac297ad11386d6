// Stand-in for the host platform's project view of a project: the pane it shows, once the host has made one.
package com.intellij.ide.projectView

import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.openapi.project.Project

open class ProjectView {
  @Volatile
  var currentProjectViewPane: AbstractProjectViewPane? = null

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ProjectView = project.getService(ProjectView::class.java)
  }
}
