// Stand-in for the host platform's helpers that find the module of an element.
package com.intellij.openapi.module

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem

object ModuleUtilCore {
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? {
    // The module is found by a path prefix of its content roots, where the platform uses its file
    // index.
    val path = ((element as? PsiFileSystemItem) ?: element.containingFile)?.virtualFile?.path ?: return null
    return ModuleManager.getInstance(element.project).modules.firstOrNull { module -> module.contentRoots.any { path.startsWith(it.path) } }
  }
}
