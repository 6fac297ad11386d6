package com.jetbrains.rdserver.projectView

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewSelectByPath
import com.jetbrains.rdserver.actions.ProjectViewBindingFixture
import com.jetbrains.rdserver.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.tree.DefaultMutableTreeNode

class ProjectViewPaneTest {
  @Test
  fun `a frontend's navigation opens the files of the nodes it names and skips an unknown id`() {
    val fixture = ProjectViewBindingFixture("a.txt", "b.txt", "c.txt")
    // getValue below throws if a file's node hasn't reached the model yet.
    fixture.awaitNodes(4)
    val ids = fixture.paneModel.nodes.values.associate { it.text to it.id }
    // The id -1 names no node; it must be skipped while both other files open in order.
    fixture.paneModel.navigate.fire(RdProjectViewNavigation(listOf(ids.getValue("a.txt"), -1, ids.getValue("c.txt")), true))
    val openFiles = FileEditorManagerEx.getInstanceEx(fixture.session.project).openFiles
    // Files open asynchronously, so the check waits for both.
    awaitTrue { openFiles.size >= 2 }
    assertEquals(listOf("a.txt", "c.txt"), openFiles.map { it.name })
  }

  @Test
  fun `a frontend's select by path selects the file's node, and a missing path selects nothing`() {
    val fixture = ProjectViewBindingFixture("a.txt", "build.gradle")
    val selected = { (fixture.tree.selectionPath?.lastPathComponent as DefaultMutableTreeNode?)?.userObject?.toString() }
    fixture.paneModel.selectFromFrontend.fire(RdProjectViewSelectByPath("${fixture.folder}/build.gradle", false))
    awaitTrue { selected() != null }
    // This is awaited directly, so the check below runs only after the missing path is handled,
    // and the earlier selection must remain.
    runBlocking { fixture.binding.selectFromFrontend(null, "${fixture.folder}/missing.txt", false) }
    assertEquals("build.gradle", selected())
  }
}
