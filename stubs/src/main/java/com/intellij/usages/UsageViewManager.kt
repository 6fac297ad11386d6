// Stand-in for the host platform's manager of usage views: a project's service, one for each client of the project.
package com.intellij.usages

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

interface UsageViewManager {
  /** Runs the search in the background and shows what it finds, less the searched targets, in a new view. */
  fun searchAndUpdateView(usageSearcher: UsageSearcher, searchFor: Array<UsageTarget>, listener: UsageViewStateListener?, title: String): UsageView

  interface UsageViewStateListener {
    fun findingUsagesFinished(usageView: UsageView?)
  }

  companion object {
    /** The manager of the current client's session of the project, else the project's own. */
    @JvmStatic
    fun getInstance(project: Project): UsageViewManager =
      (ClientSessionsManager.getProjectSession(project, ClientId.current) ?: project).getService(UsageViewManager::class.java)
  }
}
