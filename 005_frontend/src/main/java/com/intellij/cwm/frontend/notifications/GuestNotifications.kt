package com.intellij.cwm.frontend.notifications

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/**
 * The notifications and dialogs that a guest gets about its session. A dialog shows the given message, else its own text,
 * and runs `onClose` once it is closed.
 */
object GuestNotifications {
  /**
   * The notification group that the guest's session notices are filed under.
   */
  private const val GROUP_ID = "CodeWithMe guest"

  fun showFollowingStoppedNotification(project: Project) {
    Notification(GROUP_ID, CodeWithMeFrontendBundle.message("following.stopped.title"),
                 CodeWithMeFrontendBundle.message("following.stopped.text"), NotificationType.INFORMATION).notify(project)
  }

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)? = null) = showDialog("guest.limit.reached", null, onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)? = null) = showDialog("no.retries.left", null, onClose)

  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)? = null) = showDialog("session.not.found", message, onClose)

  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)? = null) =
    showDialog("connection.declined", message, onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)? = null) = showDialog("free.session.ended", null, onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)? = null) = showDialog("kicked.by.host", null, onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)? = null) =
    showDialog("session.ended.by.host", message, onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)? = null) = showDialog("host.exiting", message, onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)? = null) = showDialog("error", message, onClose)

  /**
   * The error dialog is modal, so onClose runs only after the user has closed it.
   */
  private fun showDialog(key: String, message: String?, onClose: (() -> Unit)?) {
    // The key names both texts. For "error" they are "error.text" and "error.title", and a given
    // message replaces only the text.
    Messages.showErrorDialog(message ?: CodeWithMeFrontendBundle.message("$key.text"), CodeWithMeFrontendBundle.message("$key.title"))
    onClose?.invoke()
  }
}
