package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode

private class SelectSuspending6(
  private val binding: BackendProjectViewPaneBinding,
  private val modelNode: AbstractTreeNode<*>,
) {
  suspend operator fun invoke() {
    binding.publisher().onModelSelectionChanged(binding, modelNode)
  }
}
