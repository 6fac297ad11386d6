package com.jetbrains.rdserver.actions

import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectView
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.treeStructure.Tree
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rdserver.ProjectSession
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.openByHost
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

/** A project-view pane of the host with one selected node, bound to the frontend model when the client's session opens. */
class ProjectViewBindingFixture(private val session: ProjectSession) {
  val node = object : ProjectViewNode<String>(session.project, "src") {}
  val treeModel = DefaultTreeModel(DefaultMutableTreeNode("root").apply { add(DefaultMutableTreeNode(node)) })
  private val pane = object : AbstractProjectViewPane(session.project) {
    init { myTree = Tree(treeModel) }
    override fun getId() = "ProjectPane"
    override fun getWeight() = 0
    override fun getTitle() = "Project"
    override fun getIcon() = null
    override fun createComponent() = myTree
    override fun createSelectInTarget() = object : SelectInTarget {}
    override fun updateFromRoot(restoreExpandedPaths: Boolean) = ActionCallback.DONE
    override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {}
  }
  init {
    ProjectView.getInstance(session.project).currentProjectViewPane = pane
    session.openByHost()
  }
  val paneModel = session.protocolModel.projectViewModel.pane
  val binding: BackendProjectViewPaneBinding get() = session.getService(BackendProjectViewPaneBinding::class.java)

  fun awaitNodes(count: Int) = runBlocking { withTimeout(5000) { while (paneModel.nodes.size < count) delay(10) } }

  fun selection(): BackendProjectViewSelection {
    awaitNodes(2)
    val id = paneModel.nodes.values.first { it.text == node.toString() }.id
    return BackendProjectViewSelection(binding, listOf(id))
  }
}
