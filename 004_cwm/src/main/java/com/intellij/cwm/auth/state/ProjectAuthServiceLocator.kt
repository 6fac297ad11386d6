/*
 * Looks up the project's EnterpriseAuthService through the IntelliJ service container, so callers
 * need only a Project.
 */
package com.intellij.cwm.auth.state

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

object ProjectAuthServiceLocator {
  fun getAuthService(project: Project): EnterpriseAuthService {
    return project.service<EnterpriseAuthService>()
  }
}
