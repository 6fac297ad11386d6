package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.progress.ProgressManager
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageViewManager
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.ViewableMap
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/** Shows the usage views of a client's searches on its frontend. */
class BackendUsageViewManager(private val session: ClientProjectSession) : LifetimedService(), UsageViewManager {
  /** The client's find-usages sessions by id. */
  class FindUsagesModel {
    val sessions = ViewableMap<Int, RdFindUsagesSession>()
  }

  /**
   * Counter for find-usages session ids. It starts at 0.
   */
  val sessionId = AtomicInteger()
  val currentClientFindUsagesModel = FindUsagesModel()

  fun createUsageView(title: String): RdUsageView {
    // The view's work runs in the service's lifetime scope, so it stops when the service is
    // disposed.
    val scope = serviceLifetime.coroutineScope
    val usageView = RdUsageView(RdFindUsagesSession(title), scope)
    // The nested lifetime ends with the service's lifetime, or earlier if it is terminated on its
    // own.
    scope.launch(block = BackendUsageViewManagerCreateUsageViewClosure(session, this, usageView, serviceLifetime.createNested()))
    return usageView
  }

  override fun searchAndUpdateView(usageSearcher: UsageSearcher, searchFor: Array<UsageTarget>, listener: UsageViewManager.UsageViewStateListener?, title: String): RdUsageView {
    // The view is created first and handed to the search task, which fills it. The caller gets
    // that same view.
    val usageView = createUsageView(title)
    ProgressManager.getInstance().run(BackendUsageViewManagerSearchAndUpdateViewTaskClosure(usageSearcher, searchFor, usageView, listener, session.project, title))
    return usageView
  }

  companion object {
    /**
     * The cast holds only when this class is the session's registered usage view manager.
     */
    fun getInstance(session: ClientProjectSession): BackendUsageViewManager = session.service<UsageViewManager>() as BackendUsageViewManager
  }
}
