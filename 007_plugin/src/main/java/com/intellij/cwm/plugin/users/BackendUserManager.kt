package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap

/** The users of a project's session as the host's user sees them; the host's [FollowMeManager] holds who follows whom. */
internal class BackendUserManager(project: Project) : UserManager(project) {
  /**
   * The model's client id string read back as a ClientId, the key that following is registered
   * under.
   */
  private val RdUserModel.clientId: ClientId
    get() = ClientId(userId.clientIdValue)

  /**
   * Shows the registry's users while the lifetime lives: the session is on while a guest is there, the host's
   * followers are the users following the host's user, the lead is the user whom it follows.
   */
  fun bind(lifetime: Lifetime, users: IViewableMap<ClientId, RdUserModel>, followers: IViewableMap<ClientId, ClientId>) {
    users.view(lifetime) { userLifetime, _, user -> registerUser(userLifetime, user) }
    // Recomputed on every change of the map: any user other than the local one turns the session
    // on, and it goes off once only the local user is left.
    users.advise(lifetime) { sessionEnabledProperty.value = users.keys.any { it != ClientId.localId } }
    followers.view(lifetime) { followLifetime, who, whom ->
      if (whom == ClientId.localId) {
        // A follower not yet in the registry is skipped, and it is not added later when that user
        // appears.
        val follower = users[who] ?: return@view
        followersList.add(follower)
        followLifetime.onTermination { followersList.remove(follower) }
      }
      else if (who == ClientId.localId) {
        val lead = users[whom] ?: return@view
        leadProperty.value = lead
        // Clears the lead only if it is still this user, so a lead set since by a newer pair
        // stays.
        followLifetime.onTermination { if (leadProperty.value == lead) leadProperty.value = null }
      }
    }
  }

  private val followMe: FollowMeManager
    get() = FollowMeManager.getInstance(project)

  // Following a user brings the host's user to where that user is; it stays there when it stops.
  override fun jumpTo(user: RdUserModel) {
    startFollowing(user)
    stopFollowing()
  }

  override fun startFollowing(user: RdUserModel) = followMe.registerFollower(ClientId.localId, user.clientId)

  override fun stopFollowing() = followMe.unregisterFollower(ClientId.localId)

  // The host keeps who follows whom, so a guest asked by the host's user follows it.
  override fun requestFollowing(user: RdUserModel, force: Boolean) = followMe.registerFollower(user.clientId, ClientId.localId)

  /**
   * Stops whatever this user follows, not only its following of the host's user.
   */
  override fun requestStopFollowing(user: RdUserModel) = followMe.unregisterFollower(user.clientId)

  /**
   * Null for ids not among connectableUsers.
   */
  override fun getUserById(id: RdUserId): RdUserModel? = connectableUsers[id]?.user

  override fun getUserProperties(user: RdUserModel): RdUserProperties? = followMe.getUserProperties(user.userId)
}
