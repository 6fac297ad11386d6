/*
 * Runs a cancellable background search that adds each found usage to the usage view, leaving out
 * self-usages of the searched targets. When the task ends, it marks the view's session complete
 * and re-runnable, then notifies the optional listener.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.Task
import com.intellij.openapi.project.Project
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageView
import com.intellij.usages.UsageViewManager
import com.intellij.usages.impl.UsageViewManagerImpl
import com.jetbrains.rd.ide.model.RdFindUsagesSession

class BackendUsageViewManagerSearchAndUpdateViewTaskClosure internal constructor(
    private val usageSearcher: UsageSearcher,
    private val searchFor: Array<UsageTarget>,
    private val usageView: RdUsageView,
    private val listener: UsageViewManager.UsageViewStateListener?,
    project: Project, title: String
) : Task.Backgroundable(project, title, true) {

    override fun run(indicator: ProgressIndicator) {
        // The processor always returns true, so generation continues through every usage rather
        // than stopping early.
        usageSearcher.generate { u ->
            if (!UsageViewManagerImpl.isSelfUsage(u, searchFor)) {
                usageView.appendUsage(u)
            }
            true
        }
    }

    /**
     * The platform calls onFinished after run ends, whether by success, failure or cancellation,
     * so a partial search is still marked complete.
     */
    override fun onFinished() {
        usageView.usageSession.isSearchComplete.set(true)
        (usageView.usageSession as? RdFindUsagesSession)?.canReRun?.set(true)

        listener?.findingUsagesFinished(usageView as UsageView)
    }
}
