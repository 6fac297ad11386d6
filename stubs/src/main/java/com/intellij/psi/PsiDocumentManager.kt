// Stand-in for the host platform's map between documents and their PSI files.
package com.intellij.psi

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

open class PsiDocumentManager(private val project: Project) {
  val files: MutableMap<Document, PsiFile> = ConcurrentHashMap()

  /**
   * This gives null for any document not put into files here, unlike the platform, which finds or
   * builds the PSI file itself.
   */
  fun getPsiFile(document: Document): PsiFile? = files[document]

  companion object {
    @JvmStatic
    fun getInstance(project: Project): PsiDocumentManager = project.getService(PsiDocumentManager::class.java)
  }
}
