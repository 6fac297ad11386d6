// Stand-in for the host platform's node of a view tree, holding a value.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable

abstract class AbstractTreeNode<T>(val project: Project?, val value: T) : Navigatable {
  override fun navigate(requestFocus: Boolean) {}

  override fun toString(): String = value.toString()
}
