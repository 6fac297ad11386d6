/*
 * When recent projects are reopened, asks the connected controller, through the solution model on
 * its protocol, to focus the active project's window.
 */
package com.jetbrains.rdserver.ide

import com.intellij.ide.RecentProjectsManager
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.solutionModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull

class BackendLastProjectsListener : RecentProjectsManager.LastProjectsListener {
  override fun lastProjectsReopened(activeProject: Project) {
    // Returns without effect when no controller session or protocol exists.
    val controllerSession = application.controllerSessionOrNull ?: return
    val solutionModel = controllerSession.protocol?.solutionModel ?: return

    // The focus property may itself be absent, in which case nothing is set.
    solutionModel.focusProjectWindow?.set(activeProject.rdProjectId)
  }
}
