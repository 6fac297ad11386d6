/*
 * Test-only action that is visible and enabled only when a project is open, and when invoked shows
 * the editor experience survey notification for that project.
 */
package com.jetbrains.thinclient.feedback

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import org.jetbrains.annotations.TestOnly

@TestOnly
internal class ShowEditorExperienceSurveyAction : DumbAwareAction() {
    override fun update(e: AnActionEvent) {
        val surveyId = 127369890425292L

        try {
            e.presentation.isEnabledAndVisible = e.project != null
        }
        catch (t: Throwable) {
            throw unwrap(t)
        }
    }

    // Returns the exception unchanged.
    private fun unwrap(t: Throwable) : Throwable {
        return t
    }


    override fun actionPerformed(e: AnActionEvent) {
        // The non-null assertion relies on update hiding the action when the event has no project.
        EditorExperienceSurvey().showNotification(e.project!!, true)
    }

    override fun getActionUpdateThread(): ActionUpdateThread {
        // Update only reads the event's project, so it can run on a background thread.
        return ActionUpdateThread.BGT
    }
}
