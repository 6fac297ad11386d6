// Stand-in for the host platform's manager of recent projects.
package com.intellij.ide

import com.intellij.openapi.project.Project

abstract class RecentProjectsManager {
  interface LastProjectsListener {
    fun lastProjectsReopened(activeProject: Project)
  }
}
