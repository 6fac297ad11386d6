package com.jetbrains.rdserver.actions

import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

/** A project-view pane with one selected node, bound to its frontend model. */
class ProjectViewBindingFixture(session: ClientProjectSession) {
  val node = object : ProjectViewNode<String>(session.project, "src") {}
  val treeModel = DefaultTreeModel(DefaultMutableTreeNode("root").apply { add(DefaultMutableTreeNode(node)) })
  val paneModel = RdProjectViewPaneModel()
  val selected = ArrayList<SelectInContext>()
  val binding = BackendProjectViewPaneBinding(session, treeModel, paneModel, object : SelectInTarget {
    override fun selectIn(context: SelectInContext, requestFocus: Boolean) { selected += context }
  }, LifetimeDefinition()).also { it.bind() }

  fun awaitNodes(count: Int) = runBlocking { withTimeout(5000) { while (paneModel.nodes.size < count) delay(10) } }

  fun selection(): BackendProjectViewSelection {
    awaitNodes(2)
    val id = paneModel.nodes.values.first { it.text == node.toString() }.id
    return BackendProjectViewSelection(binding, listOf(id))
  }
}
