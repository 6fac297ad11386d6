/*
 * Wraps a nodes-changed event as a suspend lambda object that holds the node, leaf flag and child
 * list.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeNodesChangedClosure(
  val binding: BackendProjectViewPaneBinding,
  val node: Any?,
  val isLeaf: Boolean,
  val children: List<BackendProjectViewPaneBinding.ChildInfo>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // Runs in the invoker's coroutine and passes the stored references straight through without
    // checks.
    binding.treeNodesChangedBackground(node, isLeaf, children)
  }
}
