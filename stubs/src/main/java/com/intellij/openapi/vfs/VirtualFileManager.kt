// Stand-in for the host platform's virtual file system: files known by their URL.
package com.intellij.openapi.vfs

import java.util.concurrent.ConcurrentHashMap

open class VirtualFileManager {
  private val files = ConcurrentHashMap<String, VirtualFile>()

  fun addFile(file: VirtualFile) {
    files[file.url] = file
  }

  fun findFileByUrl(url: String): VirtualFile? = files[url]

  companion object {
    private val instance = VirtualFileManager()

    @JvmStatic
    fun getInstance(): VirtualFileManager = instance
  }
}
