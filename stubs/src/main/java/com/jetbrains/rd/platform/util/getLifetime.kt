// Stand-in for the host platform's lifetime of a project, kept in its user data.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

private val PROJECT_LIFETIME: Key<LifetimeDefinition> = Key.create("project.lifetime")

fun Project.getLifetime(): LifetimeDefinition =
  synchronized(this) { getUserData(PROJECT_LIFETIME) ?: LifetimeDefinition().also { putUserData(PROJECT_LIFETIME, it) } }
