// Stand-in for the host platform's notification bus: the stand-in keeps the notifications shown and logs them.
package com.intellij.notification

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

interface Notifications {
  object Bus {
    private val LOG = Logger.getInstance(Notifications::class.java)
    val shown: MutableList<Notification> = CopyOnWriteArrayList()

    @JvmStatic
    @JvmOverloads
    fun notify(notification: Notification, project: Project? = null) {
      shown.add(notification)
      LOG.info("${notification.type}: ${notification.title}: ${notification.content}")
    }
  }
}
