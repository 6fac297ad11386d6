// Stand-in for the host platform's virtual file system: a local file found by its file:// URL.
package com.intellij.openapi.vfs

open class VirtualFileManager {
  fun findFileByUrl(url: String): VirtualFile? =
    if (url.startsWith("file://")) LocalFileSystem.getInstance().findFileByPath(url.removePrefix("file://")) else null

  companion object {
    private val instance = VirtualFileManager()

    @JvmStatic
    fun getInstance(): VirtualFileManager = instance
  }
}
