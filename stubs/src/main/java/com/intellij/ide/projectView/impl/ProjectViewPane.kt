// Stand-in for the host platform's project pane of the project view: a tree over the project's folder, its files and
// folders as nodes; a file's node opens the file in the project's editors, and the pane's select-in target selects a file's node.
package com.intellij.ide.projectView.impl

import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.treeStructure.Tree
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreePath

class ProjectViewPane(project: Project, private val folder: VirtualFile) : AbstractProjectViewPane(project) {
  init {
    myTree = Tree(DefaultTreeModel(treeNode(folder)))
  }

  private fun treeNode(file: VirtualFile): DefaultMutableTreeNode = DefaultMutableTreeNode(fileNode(file)).apply {
    if (file.isDirectory) Files.list(Path.of(file.path)).use { it.sorted().toList() }
      .forEach { add(treeNode(LocalFileSystem.getInstance().findFileByPath(it.toString())!!)) }
  }

  private fun fileNode(file: VirtualFile) = object : ProjectViewNode<VirtualFile>(myProject, file) {
    override val virtualFile: VirtualFile get() = file

    override fun navigate(requestFocus: Boolean) {
      if (!file.isDirectory) runBlocking { FileEditorManagerEx.getInstanceEx(myProject).openFile(file, FileEditorOpenOptions(requestFocus)) }
    }

    override fun toString(): String = file.name
  }

  override fun getId() = "ProjectPane"

  override fun getWeight() = 0

  override fun getTitle() = "Project"

  override fun getIcon() = null

  override fun createComponent() = myTree

  override fun createSelectInTarget() = object : SelectInTarget {
    override fun selectIn(context: SelectInContext, requestFocus: Boolean) = select(null, context.virtualFile, requestFocus)
  }

  /**
   * Rebuilds the whole tree at once and ignores restoreExpandedPaths; the platform's pane can keep
   * expanded nodes.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    (myTree.model as DefaultTreeModel).setRoot(treeNode(folder))
    return ActionCallback.DONE
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    val node = (myTree.model.root as DefaultMutableTreeNode).breadthFirstEnumeration().toList()
      .firstOrNull { ((it as DefaultMutableTreeNode).userObject as? ProjectViewNode<*>)?.virtualFile == file } as DefaultMutableTreeNode?
    myTree.selectionPath = node?.let { TreePath(it.path) }
  }
}
