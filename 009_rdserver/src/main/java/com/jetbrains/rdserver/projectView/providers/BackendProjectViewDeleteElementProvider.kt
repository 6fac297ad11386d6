package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.ide.util.DeleteHandler
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys

/** Deletes the files and folders selected in the frontend's project view. */
object BackendProjectViewDeleteElementProvider : DeleteProvider {
  /**
   * Nothing happens without both a project and an element array in the context.
   */
  override fun deleteElement(dataContext: DataContext) {
    val project = dataContext.getData(LangDataKeys.PROJECT) ?: return
    val elements = dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY) ?: return
    DeleteHandler.deletePsiElement(elements, project)
  }

  /**
   * Deletion is offered only when at least one element is selected.
   */
  override fun canDeleteElement(dataContext: DataContext): Boolean = !dataContext.getData(LangDataKeys.PSI_ELEMENT_ARRAY).isNullOrEmpty()
}
