package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.users.BackendUserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.util.lifetime
import java.awt.EventQueue

/** The host's registry of a project's users: the host's user from the start, who follows whom shown to each session. */
internal class BackendFollowMeManager(private val project: Project) : FollowMeManager(project.lifetime) {
  init {
    initializeHostUser(project.lifetime)
    // For each follow pair, the followed user's session records the follower. A pair whose
    // followed user has no session in this project is skipped.
    followers.view(project.lifetime) { followLifetime, who, whom ->
      val whomSession = ClientSessionsManager.getProjectSession(project, whom) ?: return@view
      val sessionFollowers = ClientFollowMeManager.getInstance(whomSession).followers
      sessionFollowers.add(who)
      // The view ends this lifetime when the pair is removed or replaced, so the follower is
      // dropped then.
      followLifetime.onTermination { sessionFollowers.remove(who) }
    }
    (UserManager.getInstance(project) as? BackendUserManager)?.bind(project.lifetime, users, followers)
  }

  /**
   * Throws IllegalStateException when called off the event dispatch thread.
   */
  override fun assertIsDispatchThread() {
    check(EventQueue.isDispatchThread()) { "The users are kept on the event dispatch thread" }
  }

  // The host's user is told whom it follows now; a guest learns it from its own session.
  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    if (who == ClientId.localId) {
      UserNotifications.showFollowingRetargetNotification(project, whomUser, getUser(transitiveFollowId))
    }
  }
}
