// Stand-in for the host platform's modules that project-view values stand for.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFileSystemItem

/** The module whose content root the value is, if it is one. */
fun moduleContext(project: Project, value: Any?): Module? {
  if (value is Module) return value
  val file = (value as? PsiFileSystemItem)?.virtualFile ?: return null
  return ModuleManager.getInstance(project).modules.firstOrNull { file in it.contentRoots }
}

fun moduleContexts(project: Project, values: Array<out Any>): List<Module> = values.mapNotNull { moduleContext(project, it) }
