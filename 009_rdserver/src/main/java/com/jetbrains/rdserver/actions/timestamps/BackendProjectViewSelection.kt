package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding

/** The frontend's project-view selection, as the ids of the pane's nodes. */
class BackendProjectViewSelection(private val binding: BackendProjectViewPaneBinding, private val nodeIds: List<Int>) {
  /**
   * Ids the binding has no node for, and nodes that are not tree nodes, are dropped. The selection
   * order is kept.
   */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> = nodeIds.mapNotNull { binding.node(it) as? AbstractTreeNode<*> }
}
