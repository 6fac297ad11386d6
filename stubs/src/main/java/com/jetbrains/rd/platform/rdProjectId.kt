// Stand-in for the host platform's id of a project shared over the protocol, kept in the project's user data.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

val RD_PROJECT_ID: Key<Int> = Key.create("rd.project.id")

val Project.rdProjectId: Int?
  get() = getUserData(RD_PROJECT_ID)
