// Stands in for the host platform's hidden holder of components shown on a client, so they count as showing on the host.
package com.intellij.ide.ui

import com.intellij.openapi.project.Project
import javax.swing.JComponent
import javax.swing.JPanel

class ShowingContainer private constructor() : JPanel() {
  fun add(component: JComponent) {
    super.add(component)
  }

  fun remove(component: JComponent) {
    super.remove(component)
  }

  companion object {
    private val containers = java.util.WeakHashMap<Project?, ShowingContainer>()

    @JvmStatic
    fun getInstance(project: Project?): ShowingContainer = synchronized(containers) { containers.getOrPut(project) { ShowingContainer() } }
  }
}
