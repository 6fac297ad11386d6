// Stand-in for the host platform's protocol model of a crumb's context action: started calls go to the backend.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class CrumbAction {
  val actionExecute: Call = Call()

  class Call {
    val started: MutableList<CrumbActionEvent> = CopyOnWriteArrayList()

    fun start(lifetime: Lifetime, request: CrumbActionEvent) {
      if (lifetime.isAlive) started += request
    }
  }
}
