// Stand-in for the host platform's virtual file.
package com.intellij.openapi.vfs

abstract class VirtualFile {
  abstract val name: String
  abstract val path: String
  open val isDirectory: Boolean get() = false
  open val url: String get() = "file://$path"

  override fun toString(): String = url
}
