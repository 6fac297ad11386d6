package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectView
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.codeWithMe.model.RdProjectViewDndDeclined
import com.jetbrains.codeWithMe.model.RdProjectViewNodeModel
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.vfs.findFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreeModel

/** Keeps a project-view pane's tree, selection and drag-and-drop in step with the frontend's pane model. */
class BackendProjectViewPaneBinding(
  private val session: ClientProjectSession,
  private val treeModel: TreeModel,
  private val paneModel: RdProjectViewPaneModel,
  private val selectInTarget: SelectInTarget,
  private val lifetime: Lifetime,
) : TreeModelListener {
  /** The binding of a client's project session to the pane that the host's project view shows, while its connection lives. */
  constructor(session: ClientProjectSession) : this(session, ProjectView.getInstance(session.project).currentProjectViewPane!!)

  /**
   * Uses the pane's tree model, the frontend's pane model and the connection's lifetime, and binds
   * at once. The public constructor throws when no project-view pane is current.
   */
  private constructor(session: ClientProjectSession, pane: AbstractProjectViewPane) :
    this(session, pane.tree.model, session.protocolModel.projectViewModel.pane, pane.createSelectInTarget(), session.appSession.protocol.lifetime) { bind() }

  class ChildInfo(val node: Any, val isLeaf: Boolean)

  /** Told when the frontend selects a node. */
  fun interface Listener {
    fun onModelSelectionChanged(binding: BackendProjectViewPaneBinding, modelNode: AbstractTreeNode<*>)
  }

  /**
   * Copy-on-write, so listeners can be added while publisher iterates over them.
   */
  val listeners = CopyOnWriteArrayList<Listener>()
  private val scope = lifetime.coroutineScope
  /**
   * nodeIds and nodes are inverse maps. A node keeps one id until it is removed, and ids are never
   * reused.
   */
  private val nodeIds = ConcurrentHashMap<Any, Int>()
  private val nodes = ConcurrentHashMap<Int, Any>()
  /**
   * Ids start at 1 because the counter is incremented before first use, so 0 is never an id.
   */
  private val lastId = AtomicInteger()

  fun bind() {
    // Drag-and-drop requests from the frontend are answered on the EDT.
    paneModel.dnd.setSuspend { _, request -> withContext(Dispatchers.EDT, BackendProjectViewPaneBindingClosure6x1(this, request)) }
    paneModel.select.advise(lifetime) { scope.launch(block = BackendProjectViewPaneBindingClosure7x1(this, it)) }
    paneModel.selectFromFrontend.advise(lifetime) { scope.launch(block = BackendProjectViewPaneBindingClosure8x1(this, it)) }
    paneModel.navigate.advise(lifetime) { scope.launch { NavigateSuspending3(it.nodeIds.mapNotNull { id -> node(id) as? AbstractTreeNode<*> }, it)() } }
    treeModel.addTreeModelListener(this)
    // Removing the listener when the lifetime ends stops tree events from reaching a binding whose
    // connection is gone.
    lifetime.onTermination { treeModel.removeTreeModelListener(this) }
    // The root is sent only after the tree model is ready, which is waited for on the EDT.
    scope.launch {
      withContext(Dispatchers.EDT, BackendProjectViewPaneBindingWaitTreeModelReadyClosure2())
      startSyncingSuspending(treeModel.root)
    }
  }

  /**
   * Forwards one selection to every registered listener.
   */
  fun publisher(): Listener = Listener { binding, node -> listeners.forEach { it.onModelSelectionChanged(binding, node) } }

  /** The view node the frontend knows by this id: the tree node's user object. */
  fun node(id: Int): Any? = nodes[id]?.let { (it as? DefaultMutableTreeNode)?.userObject ?: it }

  /**
   * computeIfAbsent gives a node a single id even when events race. The reverse entry is stored
   * inside the same computation, so node(id) works once the id is returned. The first node gets 1,
   * the next 2.
   */
  private fun idOf(node: Any): Int = nodeIds.computeIfAbsent(node) { lastId.incrementAndGet().also { id -> nodes[id] = node } }

  private fun children(node: Any): List<ChildInfo> = (0 until treeModel.getChildCount(node)).map {
    val child = treeModel.getChild(node, it)
    ChildInfo(child, treeModel.isLeaf(child))
  }

  private fun putNodes(parent: Any?, children: List<ChildInfo>) {
    val parentId = parent?.let { idOf(it) }
    // Each child is sent with its parent's id, or null for the root. Its label is the node's
    // toString.
    children.forEach { paneModel.nodes[idOf(it.node)] = RdProjectViewNodeModel(idOf(it.node), parentId, it.node.toString(), it.isLeaf) }
  }

  /**
   * Only the root and its first level are sent here. Deeper nodes reach the frontend through tree
   * events.
   */
  suspend fun startSyncingSuspending(root: Any) {
    putNodes(null, listOf(ChildInfo(root, treeModel.isLeaf(root))))
    putNodes(root, children(root))
  }

  /**
   * Re-sends the children. A known node keeps its id, so its frontend entry is overwritten rather
   * than duplicated.
   */
  suspend fun treeNodesChangedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) = putNodes(node, children)

  /**
   * Inserted children get new ids and are sent under their parent.
   */
  suspend fun treeNodesInsertedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) = putNodes(node, children)

  /**
   * Only the listed children lose their id in both maps and on the frontend. Unknown nodes are
   * ignored.
   */
  suspend fun treeNodesRemovedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) {
    children.forEach { child -> nodeIds.remove(child.node)?.let { nodes.remove(it); paneModel.nodes.remove(it) } }
  }

  suspend fun selectSuspending(id: Int?) {
    // An unknown id, or a node that is not an AbstractTreeNode, selects nothing.
    SelectSuspending6(this, id?.let { node(it) } as? AbstractTreeNode<*> ?: return)()
  }

  suspend fun selectFromFrontend(fileId: RdFileId?, path: String?, requestFocus: Boolean) {
    // Tries the file id first, then the path as a file URL. If neither resolves, nothing is
    // selected.
    val file: VirtualFile = fileId?.findFile() ?: path?.let { VirtualFileManager.getInstance().findFileByUrl("file://$it") } ?: return
    withContext(Dispatchers.EDT) { SelectFromFrontend2(selectInTarget, FileSelectInContext(session.project, file), requestFocus)() }
  }

  /**
   * Always declines, whatever the request.
   */
  suspend fun dragAndDropSuspending(request: AbstractRdProjectViewDndAction): AbstractRdProjectViewDndResult =
    RdProjectViewDndDeclined("drag and drop of the frontend's project view is not run on the host")

  private fun runFromSwingContext(action: suspend () -> Unit) {
    scope.launch { RunFromSwingContext1(action)() }
  }

  /**
   * An event without a tree path gives a null node, which counts as not a leaf.
   */
  private fun eventInfo(e: TreeModelEvent): Triple<Any?, Boolean, List<ChildInfo>> {
    val node = e.treePath?.lastPathComponent
    // A null children array counts as no children.
    return Triple(node, node != null && treeModel.isLeaf(node), e.children.orEmpty().map { ChildInfo(it, treeModel.isLeaf(it)) })
  }

  override fun treeNodesChanged(e: TreeModelEvent) {
    val (node, isLeaf, children) = eventInfo(e)
    runFromSwingContext(BackendProjectViewPaneBindingTreeNodesChangedClosure(this, node, isLeaf, children))
  }

  override fun treeNodesInserted(e: TreeModelEvent) {
    val (node, isLeaf, children) = eventInfo(e)
    runFromSwingContext(BackendProjectViewPaneBindingTreeNodesInsertedClosure(this, node, isLeaf, children))
  }

  override fun treeNodesRemoved(e: TreeModelEvent) {
    val (node, isLeaf, children) = eventInfo(e)
    runFromSwingContext(BackendProjectViewPaneBindingTreeNodesRemovedClosure(this, node, isLeaf, children))
  }

  override fun treeStructureChanged(e: TreeModelEvent) {
    // The whole structure is treated as changed and handled from the current root.
    runFromSwingContext(BackendProjectViewPaneBindingTreeStructureChangedClosure(this, treeModel.root))
  }
}
