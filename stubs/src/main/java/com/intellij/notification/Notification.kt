// Stand-in for the host platform's notification: a balloon with a title and a text.
package com.intellij.notification

import com.intellij.openapi.project.Project

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  fun notify(project: Project?) {
    Notifications.Bus.notify(this, project)
  }
}
