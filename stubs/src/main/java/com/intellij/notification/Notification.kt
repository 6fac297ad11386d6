// Stand-in for the host platform's balloon notification: a shown one is kept in the list of notifications.
package com.intellij.notification

import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

class Notification(val groupId: String, val content: String, val type: NotificationType) {
  fun notify(project: Project?) {
    shown += this
  }

  companion object {
    val shown: MutableList<Notification> = CopyOnWriteArrayList()
  }
}
