// Stand-in for the host platform's copy, cut and paste of a view's selected elements: the stand-in keeps the copied or
// cut elements and pastes by handing them to the paste target's listeners.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import javax.swing.JComponent

abstract class CopyPasteDelegator(protected val project: Project, protected val component: JComponent) {
  protected abstract fun getSelectedElements(): Array<PsiElement>

  val copyProvider: CopyProvider = object : CopyProvider {
    override fun performCopy(dataContext: DataContext) = buffer.set(Buffer(getSelectedElements(), false))
    override fun isCopyEnabled(dataContext: DataContext): Boolean = getSelectedElements().isNotEmpty()
  }

  val cutProvider: CutProvider = object : CutProvider {
    override fun performCut(dataContext: DataContext) = buffer.set(Buffer(getSelectedElements(), true))
    override fun isCutEnabled(dataContext: DataContext): Boolean = getSelectedElements().isNotEmpty()
  }

  val pasteProvider: PasteProvider = object : PasteProvider {
    override fun performPaste(dataContext: DataContext) {
      buffer.get()?.let { pasted -> pasteListeners.forEach { it(pasted.elements, pasted.isCut) } }
    }
    override fun isPasteEnabled(dataContext: DataContext): Boolean = buffer.get() != null
  }

  class Buffer(val elements: Array<PsiElement>, val isCut: Boolean)

  companion object {
    /**
     * One buffer shared by all delegators, not the clipboard that the platform uses.
     */
    val buffer = java.util.concurrent.atomic.AtomicReference<Buffer?>()
    val pasteListeners = java.util.concurrent.CopyOnWriteArrayList<(Array<PsiElement>, Boolean) -> Unit>()
  }
}
