package com.jetbrains.thinclient.actions

import com.intellij.notification.Notification
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.platform.split.connection.l.N
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionWithDelayInternalAction
import com.jetbrains.thinclient.feedback.ShowEditorExperienceSurveyAction
import com.jetbrains.thinclient.remoteSession
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.milliseconds

class ActionsTest {
  @Test
  fun `dropping the connection with a delay cancels the connection's work`() = runBlocking {
    remoteSession()
    // awaitCancellation keeps this job alive until something cancels it, so only the delayed drop
    // can end it.
    val work = N.k.l().l().launch { awaitCancellation() }
    GuestDropConnectionWithDelayInternalAction.dropConnectionWithDelay(50.milliseconds)
    // join returns only when the job completes, so a drop that never cancels hangs the test
    // instead of failing it.
    work.join()
    assertTrue(work.isCancelled)
    val event = AnActionEvent()
    GuestDropConnectionWithDelayInternalAction().update(event)
    assertFalse(event.presentation.isVisible)
  }

  @Test
  fun `the survey action needs a project and shows the survey each time`() {
    val action = ShowEditorExperienceSurveyAction()
    val noProject = AnActionEvent()
    action.update(noProject)
    assertFalse(noProject.presentation.isEnabledAndVisible)
    val event = AnActionEvent(ProjectImpl(null))
    action.update(event)
    assertTrue(event.presentation.isEnabledAndVisible)
    // Notification.shown is shared across tests, so only the growth from here is counted.
    val before = Notification.shown.size
    action.actionPerformed(event)
    // A second call must give a second notification, since nothing suppresses a repeat.
    action.actionPerformed(event)
    assertEquals(before + 2, Notification.shown.size)
  }
}
