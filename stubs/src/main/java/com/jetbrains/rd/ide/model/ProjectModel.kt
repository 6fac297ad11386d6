// Stand-in for the host platform's protocol model ProjectModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.reactive.Signal

class ProjectModel(val projectId: RdProjectId) : RdExtBase() {
  val writeLockAcquired = Signal<WriteLockInfo>()
}
