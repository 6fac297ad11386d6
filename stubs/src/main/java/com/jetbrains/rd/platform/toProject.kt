// Stand-in for the host platform's project of a protocol project id.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.ide.model.RdProjectId

fun RdProjectId.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.rdProjectId == this }

fun Int.toProject(): Project? = RdProjectId(this).toProject()
