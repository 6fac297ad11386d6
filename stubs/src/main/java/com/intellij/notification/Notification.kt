// Stand-in for the host platform's notification: a balloon with a title and a text.
package com.intellij.notification

import com.intellij.openapi.project.Project

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  constructor(groupId: String, content: String, type: NotificationType) : this(groupId, "", content, type)

  fun notify(project: Project?) {
    Notifications.Bus.notify(this, project)
  }

  companion object {
    /** The notifications shown so far. */
    val shown: List<Notification>
      get() = Notifications.Bus.shown
  }
}
