// Stand-in for the host platform's context of a select-in request: the project and the file.
package com.intellij.ide

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface SelectInContext {
  val project: Project
  val virtualFile: VirtualFile
}
