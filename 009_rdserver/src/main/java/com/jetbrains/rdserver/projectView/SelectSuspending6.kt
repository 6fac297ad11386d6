/*
 * On invoke, reports the stored model node as the new selection to the binding's publisher,
 * passing the binding along with it.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode

internal class SelectSuspending6(
  private val binding: BackendProjectViewPaneBinding,
  private val modelNode: AbstractTreeNode<*>,
) {
  suspend operator fun invoke() {
    binding.publisher().onModelSelectionChanged(binding, modelNode)
  }
}
