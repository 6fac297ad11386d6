// Stand-in for the host platform's notification: a balloon with a title, a text and actions, until it expires.
package com.intellij.notification

import com.intellij.openapi.project.Project

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  val actions: MutableList<NotificationAction> = mutableListOf()

  var isExpired: Boolean = false
    private set

  fun notify(project: Project?) {
    Notifications.Bus.notify(this, project)
  }

  fun addAction(action: NotificationAction): Notification {
    actions.add(action)
    return this
  }

  fun expire() {
    isExpired = true
    Notifications.Bus.shown.remove(this)
  }
}
