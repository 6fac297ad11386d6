/*
 * Reacts to a project closing, before it is saved, by asking the bridge service to close that
 * project, but only for projects that carry an rd project id.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import com.jetbrains.rd.platform.rdProjectId

class ProjectCloseHandler : ProjectCloseListener {
  override fun projectClosingBeforeSave(project: Project) {
    project.rdProjectId ?: return
    // The non-cancelable section keeps a pending cancellation from cutting the bridge close call
    // short.
    Cancellation.executeInNonCancelableSection { closeProject(project) }
  }

  private fun closeProject(project: Project) {
    Services.getBridge().closeProject(project)
  }
}
