// Stand-in for the host platform's select-in context of a file.
package com.intellij.ide

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

open class FileSelectInContext(override val project: Project, override val virtualFile: VirtualFile) : SelectInContext
