// Stand-in for the host platform's manager of a project's open file editors.
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.CopyOnWriteArrayList

open class FileEditorManagerEx(private val project: Project) {
  val openFiles: MutableList<VirtualFile> = CopyOnWriteArrayList()

  open suspend fun openFile(file: VirtualFile, options: FileEditorOpenOptions) {
    // Only records the file; the platform also creates and shows its editors.
    if (!options.reuseOpen || file !in openFiles) openFiles.add(file)
  }

  companion object {
    @JvmStatic
    fun getInstanceEx(project: Project): FileEditorManagerEx = project.getService(FileEditorManagerEx::class.java)
  }
}
