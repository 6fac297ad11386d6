// Stand-in for the host platform's extension point whose extensions belong to a project.
package com.intellij.openapi.extensions

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ProjectExtensionPointName<T : Any>(val name: String) {
  private val extensions = ConcurrentHashMap<Project, MutableList<T>>()

  fun extensions(project: Project): MutableList<T> = extensions.computeIfAbsent(project) { CopyOnWriteArrayList() }

  fun getExtensions(project: Project): List<T> = extensions(project)
}
