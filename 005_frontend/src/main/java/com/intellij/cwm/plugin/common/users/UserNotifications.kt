package com.intellij.cwm.plugin.common.users

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService
import com.jetbrains.codeWithMe.model.RdUserModel

/**
 * What a user is asked and told about following.
 */
object UserNotifications {
  private const val GROUP_ID = "CodeWithMe users"

  /** Follows the user at once when the request is forced, else when the user agrees. */
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, onAccept: () -> Unit) {
    // A forced request skips the dialog.
    if (force) {
      onAccept()
      return
    }
    val answer = MessagesService.getInstance().showMessageDialog(
      project = project, message = "${user.name} asks you to follow them.", title = "Follow ${user.name}",
      options = arrayOf("Follow", "Decline"), icon = null, doNotAskOption = null)
    // Index 0 is the first option, Follow. Decline or any other answer leaves the request
    // unaccepted.
    if (answer == 0) onAccept()
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    Notification(GROUP_ID, "Following ${toUser.name}", "${fromUser.name} follows ${toUser.name}, so you follow ${toUser.name} now.",
                 NotificationType.INFORMATION).notify(project)
  }
}
