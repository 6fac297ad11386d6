package com.intellij.cwm.frontend.users

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

/** Removes the guest from the unattended host's session. */
internal fun createKickAction(session: ThinClientUnattendedHostControlHost.HostSession, user: RdUserModel): AnAction =
  object : AnAction() {
    // Fires the session's kick signal with only the user's id.
    override fun actionPerformed(e: AnActionEvent) {
      session.kickUser.fire(user.userId)
    }
  }
