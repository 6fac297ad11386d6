package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The tree of a backend project view: the children of a node are asked of the backend once, until invalidated. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = ThinClientProjectViewNode(binding.project, null)
  /**
   * Keyed by node id; the root's id is null, so its children sit under the null key.
   */
  private val children = HashMap<Int?, List<ThinClientProjectViewNode>>()
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  private fun childrenOf(node: Any?): List<ThinClientProjectViewNode> {
    val id = (node as ThinClientProjectViewNode).id
    // The lock is not held across the backend call, so other readers of the map are not held up by
    // a slow reply.
    synchronized(children) { children[id]?.let { return it } }
    val loaded = runBlocking { binding.model.children.startSuspending(id) }.map { ThinClientProjectViewNode(binding.project, it) }
    // Two threads may load the same children at once; getOrPut keeps whichever list was stored
    // first, so every caller gets the same node objects and indexOf stays consistent.
    return synchronized(children) { children.getOrPut(id) { loaded } }
  }

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any = childrenOf(parent)[index]
  override fun getChildCount(parent: Any?): Int = childrenOf(parent).size
  /**
   * The root is never a leaf, so asking about it makes no backend call.
   */
  override fun isLeaf(node: Any?): Boolean = node !== root && childrenOf(node).isEmpty()
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childrenOf(parent).indexOf(child)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  override fun addTreeModelListener(l: TreeModelListener) { listeners += l }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners -= l }

  /** Forgets all the nodes: the tree is asked of the backend again. */
  fun invalidate() {
    synchronized(children) { children.clear() }
    val event = TreeModelEvent(this, TreePath(root))
    // Listeners are told on the UI thread, whichever thread invalidates.
    runOrInvokeLater { listeners.forEach { it.treeStructureChanged(event) } }
  }

  /** Shows the nodes of the paths again; with [structure], their children are asked of the backend again. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      // Only the node's own children are dropped; deeper cached entries stay.
      if (structure) synchronized(children) { children.remove((path.lastPathComponent as ThinClientProjectViewNode).id) }
      val event = TreeModelEvent(this, path)
      runOrInvokeLater { listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) } }
    }
  }

  fun runOrInvokeLater(action: () -> Unit) {
    UIUtil.invokeLaterIfNeeded(Runnable(action))
  }
}
