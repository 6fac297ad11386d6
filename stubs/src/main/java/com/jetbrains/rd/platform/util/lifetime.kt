// Stand-in for the host platform's project lifetime: it ends when the project is disposed.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Held as the project's service, so each project has its own. */
val Project.lifetime: Lifetime
  get() = getService(LifetimeDefinition::class.java)
