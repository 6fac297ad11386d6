package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.rd.ide.model.RdProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node of a backend id in a pane's tree. */
class ThinClientTreeVisitor(val model: RdProjectViewPane, private val id: Int) : TreeVisitor {
  /**
   * Compares backend ids; the root's id is null and so never matches.
   */
  override fun visit(path: TreePath): TreeVisitor.Action =
    if ((path.lastPathComponent as? ThinClientProjectViewNode)?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
}
