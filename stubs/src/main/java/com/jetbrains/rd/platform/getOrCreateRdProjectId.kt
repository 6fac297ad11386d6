// Stand-in for the host platform's id of a project shared over the protocol: given on first use, in the order of use.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId
import java.util.concurrent.atomic.AtomicInteger

private val lastProjectId = AtomicInteger()

fun Project.getOrCreateRdProjectId(): RdProjectId = synchronized(this) {
  rdProjectId ?: RdProjectId(lastProjectId.incrementAndGet()).also { putUserData(RD_PROJECT_ID, it) }
}
