package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArraySet

/** Who follows the user of one session of a project; the host's [FollowMeManager] keeps it. */
class ClientFollowMeManager(private val session: ClientProjectSession) {
  /** The client ids of the users who follow this session's user. */
  val followers: MutableSet<ClientId> = CopyOnWriteArraySet()

  /** The followers' sessions of the same project. */
  val followerSessions: List<ClientProjectSession>
    get() = followers.mapNotNull { ClientSessionsManager.getProjectSession(session.project, it) }

  companion object {
    /**
     * A session-level service, so each session has its own follower set. followerSessions drops
     * followers with no session in the project.
     */
    fun getInstance(session: ClientProjectSession): ClientFollowMeManager = session.service()
  }
}
