// Stand-in for the host platform's protocol model RdFindUsagesSession.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

open class RdFindUsagesSession(val title: String) {
  val isSearchComplete = Property(false)
  val canReRun = Property(false)
  val usages = RdUsages()
}
