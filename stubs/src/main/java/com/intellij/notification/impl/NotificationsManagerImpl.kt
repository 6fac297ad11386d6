// Stands in for the host platform's notifications manager: the client property marking a notification's balloon.
package com.intellij.notification.impl

class NotificationsManagerImpl {
  companion object {
    @JvmField
    val NOTIFICATION_BALLOON_FLAG: Any = "NotificationsManagerImpl.notificationBalloon"
  }
}
