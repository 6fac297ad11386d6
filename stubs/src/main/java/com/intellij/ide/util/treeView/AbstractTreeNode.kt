// Stand-in for the host platform's node of a view tree, holding a value.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project

abstract class AbstractTreeNode<T>(val project: Project?, val value: T) {
  open fun navigate(requestFocus: Boolean) {}
}
