// Stand-in for the host platform's PSI of a project's files.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

open class PsiManager(private val project: Project) {
  val items: MutableMap<VirtualFile, PsiFileSystemItem> = ConcurrentHashMap()

  /**
   * This gives null for any file not put into items here, unlike the platform, which finds the PSI
   * file or directory itself.
   */
  fun findFileSystemItem(file: VirtualFile): PsiFileSystemItem? = items[file]

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PsiManager = project.getService(PsiManager::class.java)
  }
}
