// Stand-in for the host platform's id of a project shared over the protocol, kept in the project's user data.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdProjectId

val RD_PROJECT_ID: Key<RdProjectId> = Key.create("rd.project.id")

/** The project's id, once it is shared. */
val Project.rdProjectId: RdProjectId?
  get() = getUserData(RD_PROJECT_ID)
