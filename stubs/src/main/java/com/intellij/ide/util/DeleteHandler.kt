// Stand-in for the host platform's deletion of PSI elements, told to its listeners.
package com.intellij.ide.util

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import java.util.concurrent.CopyOnWriteArrayList

object DeleteHandler {
  val listeners = CopyOnWriteArrayList<(Array<out PsiElement>) -> Unit>()

  /**
   * Deletes nothing, unlike the platform; only the listeners are told.
   */
  @JvmStatic
  fun deletePsiElement(elements: Array<out PsiElement>, project: Project) = listeners.forEach { it(elements) }
}
