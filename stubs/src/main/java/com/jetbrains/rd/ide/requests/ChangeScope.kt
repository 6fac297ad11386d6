// Stand-in for the host platform's scope of the changes a patch session collects.
package com.jetbrains.rd.ide.requests

import com.jetbrains.rd.ide.model.RdPatchItem
import java.util.concurrent.CopyOnWriteArrayList

open class ChangeScope {
  val changes: MutableList<RdPatchItem> = CopyOnWriteArrayList()

  fun pushChange(change: RdPatchItem) {
    changes.add(change)
  }
}
