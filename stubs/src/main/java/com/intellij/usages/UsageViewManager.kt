// Stand-in for the host platform's manager of usage views.
package com.intellij.usages

abstract class UsageViewManager {
  interface UsageViewStateListener {
    fun findingUsagesFinished(usageView: UsageView?)
  }
}
