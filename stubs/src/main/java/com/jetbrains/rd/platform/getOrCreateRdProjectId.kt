// Stand-in for the host platform's protocol id of a project, made on first use.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId

fun Project.getOrCreateRdProjectId(): RdProjectId = rdProjectId
