// Stand-in for the host platform's editor of a file.
package com.intellij.openapi.fileEditor

import com.intellij.ide.structureView.StructureViewBuilder
import com.intellij.openapi.vfs.VirtualFile

interface FileEditor {
  val name: String
  val file: VirtualFile?
  val structureViewBuilder: StructureViewBuilder? get() = null
}
