package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.EDT
import com.intellij.usages.Usage
import com.intellij.usages.UsageView
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.ide.model.RdUsageBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/** A usage view shown on the frontend: the usages found go to the session model. */
class RdUsageView(val usageSession: RdFindUsagesSession, private val scope: CoroutineScope) : UsageView, Disposable {
  val usages: MutableList<Usage> = CopyOnWriteArrayList()

  override fun appendUsage(usage: Usage) {
    // Blocks the calling thread until the usage has been converted and added.
    runBlocking { addUsages(listOf(usage)) }
  }

  suspend fun addUsages(newUsages: Collection<Usage>) {
    // Conversion runs on the default dispatcher, not on the calling thread.
    val rdUsages = withContext(Dispatchers.Default, RdUsageViewAddUsagesRdUsagesClosure(newUsages, this))
    // The local list and the frontend's list take the same converted usages.
    usages.addAll(rdUsages.keys)
    usageSession.usages.items.addAll(rdUsages.values)
  }

  fun convertUsage(usage: Usage): RdUsageBase = RdUsageBase(usage.presentation.plainText)

  fun clear() {
    scope.launch(Dispatchers.EDT, block = RdUsageViewClearClosure(this))
  }

  /**
   * Disposal only schedules the clearing on the EDT and does not wait for it.
   */
  override fun dispose() = clear()
}
