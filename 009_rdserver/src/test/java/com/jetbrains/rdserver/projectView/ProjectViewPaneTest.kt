package com.jetbrains.rdserver.projectView

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rdserver.actions.ProjectViewBindingFixture
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ProjectViewPaneTest {
  @Test
  fun `a frontend's navigation opens the files of the nodes it names and skips an unknown id`() {
    val fixture = ProjectViewBindingFixture("a.txt", "b.txt", "c.txt")
    fixture.awaitNodes(4)
    val ids = fixture.paneModel.nodes.values.associate { it.text to it.id }
    fixture.paneModel.navigate.fire(RdProjectViewNavigation(listOf(ids.getValue("a.txt"), -1, ids.getValue("c.txt")), true))
    val openFiles = FileEditorManagerEx.getInstanceEx(fixture.session.project).openFiles
    runBlocking { withTimeout(5000) { while (openFiles.size < 2) delay(10) } }
    assertEquals(listOf("a.txt", "c.txt"), openFiles.map { it.name })
  }
}
