package com.jetbrains.thinclient.feedback

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

/** Asks once per project (or whenever forced) how the editor works in the remote session. */
class EditorExperienceSurvey {
  fun showNotification(project: Project, forceShow: Boolean) {
    // forceShow skips this check but still marks the project as shown. The flag lives in the
    // project's user data.
    if (!forceShow && project.getUserData(SHOWN) == true) return
    Notification("Editor experience survey", "How does the editor work for you in this session?", NotificationType.INFORMATION).notify(project)
    project.putUserData(SHOWN, true)
  }

  private companion object {
    val SHOWN = Key.create<Boolean>("editor.experience.survey.shown")
  }
}
