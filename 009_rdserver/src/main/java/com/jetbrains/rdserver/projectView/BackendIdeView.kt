package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem

/** The directories of the frontend's project-view selection, where new files are created. */
class BackendIdeView(private val selection: () -> List<PsiFileSystemItem>?) : IdeView {
  /**
   * A file contributes its directory, duplicates are dropped, and a null selection gives none.
   */
  override val directories: Array<PsiDirectory>
    get() = selection().orEmpty().mapNotNull { it as? PsiDirectory ?: (it as? PsiFile)?.containingDirectory }.distinct().toTypedArray()

  /**
   * Null unless exactly one directory is selected.
   */
  override fun getOrChooseDirectory(): PsiDirectory? = directories.singleOrNull()
}
