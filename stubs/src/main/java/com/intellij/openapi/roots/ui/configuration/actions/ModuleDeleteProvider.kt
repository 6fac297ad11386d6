// Stand-in for the host platform's deletion of the selected modules: it takes them out of their project.
package com.intellij.openapi.roots.ui.configuration.actions

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.module.ModuleManager

class ModuleDeleteProvider : DeleteProvider {
  override fun deleteElement(dataContext: DataContext) {
    val project = dataContext.getData(LangDataKeys.PROJECT) ?: return
    val modules = dataContext.getData(LangDataKeys.MODULE_CONTEXT_ARRAY) ?: return
    // The modules are removed at once, with no confirmation, unlike the platform.
    ModuleManager.getInstance(project).modules.removeAll(modules.toSet())
  }

  override fun canDeleteElement(dataContext: DataContext): Boolean = !dataContext.getData(LangDataKeys.MODULE_CONTEXT_ARRAY).isNullOrEmpty()

  companion object {
    @JvmStatic
    fun getInstance(): ModuleDeleteProvider = ModuleDeleteProvider()
  }
}
