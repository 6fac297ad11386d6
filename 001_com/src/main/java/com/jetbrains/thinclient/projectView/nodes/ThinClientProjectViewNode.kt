package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdProjectViewNode

/** A node of a backend project view; the root has no backend node. */
class ThinClientProjectViewNode(project: Project, value: RdProjectViewNode?) : AbstractTreeNode<RdProjectViewNode?>(project, value) {
  val id: Int? = value?.id
  /**
   * Resolved once, on first use; null for the root, for a node without a path, or for a path the
   * local file system does not find.
   */
  val virtualFile: VirtualFile? by lazy { value?.path?.let { LocalFileSystem.getInstance().findFileByPath(it) } }

  override fun toString(): String = value?.name ?: ""
}
