// Stand-in for the host platform's local file system: a file found by its path if it exists.
package com.intellij.openapi.vfs

import java.nio.file.Files
import java.nio.file.Path

class LocalFileSystem {
  fun findFileByPath(path: String): VirtualFile? = if (!Files.exists(Path.of(path))) null else object : VirtualFile() {
    override val path: String = path
    override val name: String = Path.of(path).fileName?.toString() ?: path
    override val isDirectory: Boolean = Files.isDirectory(Path.of(path))
    override fun equals(other: Any?): Boolean = other is VirtualFile && other.path == path
    override fun hashCode(): Int = path.hashCode()
  }

  companion object {
    private val instance = LocalFileSystem()

    @JvmStatic
    fun getInstance(): LocalFileSystem = instance
  }
}
