// Stand-in for the host platform's text editor.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project

interface Editor {
  val document: Document
  val project: Project?
  val isDisposed: Boolean get() = false
}
