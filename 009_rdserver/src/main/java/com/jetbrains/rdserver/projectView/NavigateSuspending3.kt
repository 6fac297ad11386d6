/*
 * Navigates every given tree node with the focus flag from one navigation request, holding one
 * write-intent read action around the loop.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.application.writeIntentReadAction
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation

internal class NavigateSuspending3(
  private val modelNodes: List<AbstractTreeNode<*>>,
  private val navigationRequest: RdProjectViewNavigation,
) {
  suspend operator fun invoke() {
    // Every node navigates under this single action, not one action per node.
    writeIntentReadAction {
      modelNodes.forEach { modelNode ->
        modelNode.navigate(navigationRequest.requestFocus)
      }
    }
  }
}
