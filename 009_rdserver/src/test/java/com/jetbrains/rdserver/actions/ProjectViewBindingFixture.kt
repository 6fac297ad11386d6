package com.jetbrains.rdserver.actions

import com.intellij.ide.projectView.ProjectView
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.awaitTrue
import com.jetbrains.rdserver.openRemoteSession
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import kotlin.io.path.createDirectory
import kotlin.io.path.createFile
import kotlin.io.path.createTempDirectory

/** A project whose folder holds the entries (a folder ends with `/`), opened by the host with a remote client's sessions:
 *  the host's project view shows its pane, which the client's project session binds to the frontend model. */
class ProjectViewBindingFixture(vararg entries: String = arrayOf("src/")) {
  /**
   * Entries are resolved in the temporary folder: "src/" becomes a folder, "a.txt" a file.
   */
  val folder = createTempDirectory().apply { entries.forEach { if (it.endsWith("/")) resolve(it).createDirectory() else resolve(it).createFile() } }
  val session = openRemoteSession(path = "$folder")
  val tree = ProjectView.getInstance(session.project).currentProjectViewPane!!.tree
  val treeModel = tree.model as DefaultTreeModel
  /** The first node under the project's folder. */
  val node = ((treeModel.root as DefaultMutableTreeNode).firstChild as DefaultMutableTreeNode).userObject
  val paneModel = session.protocolModel.projectViewModel.pane
  val binding: BackendProjectViewPaneBinding get() = session.getService(BackendProjectViewPaneBinding::class.java)

  /**
   * At least count nodes must arrive; more also pass.
   */
  fun awaitNodes(count: Int) = awaitTrue { paneModel.nodes.size >= count }

  fun selection(): BackendProjectViewSelection {
    // The lookup below throws when no node has the text yet, so two nodes are awaited first.
    awaitNodes(2)
    // Nodes are matched by text; if two share it, the first found is used.
    val id = paneModel.nodes.values.first { it.text == node.toString() }.id
    return BackendProjectViewSelection(binding, listOf(id))
  }
}
