// Stand-in for the host platform's module of a project.
package com.intellij.openapi.module

import com.intellij.openapi.vfs.VirtualFile

interface Module {
  val name: String
  val moduleFilePath: String
  val contentRoots: List<VirtualFile>
}
