/*
 * Routes project-window focus requests by client session: absent or local sessions keep the
 * platform behaviour, while remote sessions get the request as a protocol signal.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rdserver.core.protocolModel

class BackendProjectUtilService(project: Project) : ProjectUtilService(project) {
  override fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {
    // The session is looked up for the current client id, so the outcome depends on which client
    // made the call.
    val projectSession = ClientSessionsManager.getProjectSession(project, ClientId.current)
    // A remote session's client receives the stealFocusIfAppInactive flag unchanged.
    when {
      projectSession == null -> return super.focusProjectWindow(stealFocusIfAppInactive)
      projectSession.isLocal -> return super.focusProjectWindow(stealFocusIfAppInactive)
      else -> projectSession.protocolModel.projectViewModel.focusProjectWindow.fire(stealFocusIfAppInactive)
    }
  }
}
