// Stand-in for the host platform's project of a protocol project id: the open project that carries the id.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager

fun Int.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.rdProjectId == this }
