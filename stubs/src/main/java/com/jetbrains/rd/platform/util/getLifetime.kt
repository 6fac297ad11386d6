// Stand-in for the host platform's lifetime of a project: the project's service, as `lifetime` gives it.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Project.getLifetime(): LifetimeDefinition = getService(LifetimeDefinition::class.java)
