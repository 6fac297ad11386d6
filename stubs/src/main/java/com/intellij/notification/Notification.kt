// Stand-in for the host platform's notification: a balloon with a title, a text and actions, until it expires.
package com.intellij.notification

import com.intellij.openapi.project.Project

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  constructor(groupId: String, content: String, type: NotificationType) : this(groupId, "", content, type)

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

  companion object {
    /** The notifications shown so far. */
    val shown: List<Notification>
      get() = Notifications.Bus.shown
  }
}
