package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.ProjectCloseListener
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.RD_PROJECT_ID
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProjectCloseTest {
  /**
   * Builds a new Topic on each call; the assertions rely on it reaching the listener under test.
   */
  private fun closing(project: ProjectImpl) = project.messageBus.syncPublisher(Topic("project close", ProjectCloseListener::class.java))

  @Test
  fun `closing a shared project asks the backend to close it, a local one is left alone`() {
    val local = ProjectImpl(null)
    val localModel = RdCodeWithMeProject(1, "local")
    local.putUserData(ProjectKeyHolder.projectKey, localModel)
    // Without RD_PROJECT_ID the project counts as local, so its model must not be asked to close.
    closing(local).projectClosingBeforeSave(local)
    assertFalse(localModel.closeRequested)

    val shared = ProjectImpl(null)
    val sharedModel = RdCodeWithMeProject(2, "shared")
    // The id 2 matches the model's id.
    shared.putUserData(RD_PROJECT_ID, RdProjectId(2))
    shared.putUserData(ProjectKeyHolder.projectKey, sharedModel)
    closing(shared).projectClosingBeforeSave(shared)
    assertTrue(sharedModel.closeRequested)
  }
}
