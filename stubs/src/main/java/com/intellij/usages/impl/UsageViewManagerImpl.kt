// Stand-in for the host platform's manager of usage views.
package com.intellij.usages.impl

import com.intellij.usages.Usage
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageViewManager

abstract class UsageViewManagerImpl : UsageViewManager {
  companion object {
    /** Whether the usage is one of the searched targets itself. */
    @JvmStatic
    fun isSelfUsage(usage: Usage, searchFor: Array<out UsageTarget>): Boolean = searchFor.any { it == usage }
  }
}
