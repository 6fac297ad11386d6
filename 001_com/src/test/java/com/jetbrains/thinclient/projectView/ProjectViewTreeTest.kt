package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.ui.tree.AsyncTreeModel
import com.jetbrains.rd.ide.model.RdNavigateRequest
import com.jetbrains.rd.ide.model.RdProjectViewNode
import com.jetbrains.rd.ide.model.RdProjectViewPane
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.tree.TreePath

class ProjectViewTreeTest {
  @Test
  fun `the pane's tree is asked of the backend by parent, finds a node by id and navigates there`() {
    val model = RdProjectViewPane("ProjectPane", 0, "Project", null, "ProjectViewPopupMenu", true)
    val asked = ArrayList<Int?>()
    // Records each parent asked for; null stands for the root.
    model.children.set { _, parent ->
      asked += parent
      when (parent) {
        null -> listOf(RdProjectViewNode(1, "src", null))
        1 -> listOf(RdProjectViewNode(2, "Main.kt", null), RdProjectViewNode(3, "Util.kt", null))
        else -> emptyList()
      }
    }
    val binding = ThinClientProjectViewPaneBinding(ProjectImpl(null), model)
    val treeModel = ThinClientTreeModel(binding)
    var found: TreePath? = null
    AsyncTreeModel(treeModel, true) {}.accept(ThinClientTreeVisitor(model, 3), true).onSuccess { found = it }
    // The root's text is empty, and the path then goes through src to Util.kt.
    assertEquals(listOf("", "src", "Util.kt"), found!!.path.map { it.toString() })
    treeModel.getChildCount(treeModel.root)
    // The root's children, loaded during the visit, are not asked again by getChildCount.
    assertEquals(listOf(null, 1, 2), asked)

    val requests = ArrayList<RdNavigateRequest>()
    model.navigate.advise(Lifetime.Eternal) { requests += it }
    binding.navigate(listOf((found!!.lastPathComponent as ThinClientProjectViewNode).id!!), true)
    // An empty selection sends no request.
    binding.navigate(emptyList(), true)
    // Only the first call gives a request, carrying id 3 and the true passed in.
    assertEquals(listOf(RdNavigateRequest(listOf(3), true, false)), requests)
  }
}
