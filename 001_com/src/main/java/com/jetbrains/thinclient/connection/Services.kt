package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project

/** The client's link to the backend's projects. */
object Services {
  private val bridge = ProjectBridge()

  fun getBridge(): ProjectBridge = bridge

  class ProjectBridge {
    /** Asks the backend to close its side of the project. */
    fun closeProject(project: Project) {
      // A project without the key does nothing: there is no backend side to close.
      project.getUserData(ProjectKeyHolder.projectKey)?.requestClose()
    }
  }
}
