package com.intellij.cwm.frontend.notifications

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project

/**
 * The notifications that a guest gets about its session.
 */
object GuestNotifications {
  private const val GROUP_ID = "CodeWithMe guest"

  fun showFollowingStoppedNotification(project: Project) {
    Notification(GROUP_ID, CodeWithMeFrontendBundle.message("following.stopped.title"),
                 CodeWithMeFrontendBundle.message("following.stopped.text"), NotificationType.INFORMATION).notify(project)
  }
}
