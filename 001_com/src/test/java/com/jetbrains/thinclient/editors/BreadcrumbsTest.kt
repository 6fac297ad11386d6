package com.jetbrains.thinclient.editors

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.TEXT_CONTROL_MODEL
import com.jetbrains.rdclient.document.TextControlModel
import com.jetbrains.thinclient.editors.breadcrumbs.ThinClientBreadcrumbsCollector
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.event.ActionEvent

class BreadcrumbsTest {
  @Test
  fun `crumbs are asked of the backend at the caret and their actions run there`() = runBlocking {
    val project = ProjectImpl(null)
    val data = HashMap<Key<*>, Any?>()
    // A minimal editor whose user data lives in a map. document throws, so the collector must not
    // read it.
    val editor = object : Editor {
      override val project: Project = project
      override val document: Document get() = error("no document")
      @Suppress("UNCHECKED_CAST")
      override fun <T> getUserData(key: Key<T>): T? = data[key] as T?
      override fun <T> putUserData(key: Key<T>, value: T?) { data[key] = value }
    }
    val model = TextControlModel()
    editor.putUserData(TEXT_CONTROL_MODEL, model)
    // join waits for the request, so crumbsSession is set before the check.
    ThinClientBreadcrumbsCollector(this).computeCrumbs(editor, 42).join()
    // The offset 42 given to computeCrumbs must reach the model unchanged.
    assertEquals(CrumbSession(42, 0), model.crumbsSession.value)

    val action = CrumbAction()
    val contextAction = ThinClientBreadcrumbsCollector.RdCrumb(project, mapOf("Go to" to action)).getContextActions().single()
    contextAction.actionPerformed(ActionEvent(this, 7, "go", 2))
    // The event's id 7 and command "go" are forwarded to the backend action; the modifiers 2 are
    // not checked.
    assertEquals(listOf(7 to "go"), action.actionExecute.started.map { it.id to it.command })
  }
}
