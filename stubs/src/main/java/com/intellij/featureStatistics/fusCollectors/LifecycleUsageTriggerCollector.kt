// Stand-in for the host platform's usage statistics of the IDE lifecycle; the stand-in only counts.
package com.intellij.featureStatistics.fusCollectors

import java.util.concurrent.atomic.AtomicInteger

object LifecycleUsageTriggerCollector {
  val ideStarts = AtomicInteger()

  @JvmStatic
  fun onIdeStart() {
    ideStarts.incrementAndGet()
  }
}
