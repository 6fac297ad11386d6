package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * The users of a project's session as this side sees them: who is there and connected, who follows this user, whom
 * this user follows, and what can be done with each user.
 */
abstract class UserManager(protected val project: Project) {
  /**
   * Subclasses may override this; it is true here.
   */
  open val cwmActionsAllowed: Boolean
    get() = true

  /** Lives while the service does. */
  val serviceLifetime: Lifetime = LifetimeDefinition()

  /**
   * Keyed by user id, so registering a user whose id is already known replaces the earlier entry.
   */
  private val users = ViewableMap<RdUserId, ConnectableUser>()
  val connectableUsers: IViewableMap<RdUserId, ConnectableUser>
    get() = users

  /** The users who follow this user. */
  protected val followersList: ViewableList<RdUserModel> = ViewableList()
  val followers: IViewableList<RdUserModel>
    get() = followersList

  /** The user whom this user follows. */
  protected val leadProperty: Property<RdUserModel?> = Property(null)
  val lead: IPropertyView<RdUserModel?>
    get() = leadProperty

  /** The last user whom this user followed. */
  var recentLead: Property<RdUserModel?> = Property(null)

  private val meProperty = Property<RdUserModel?>(null)
  val me: IPropertyView<RdUserModel?>
    get() = meProperty

  /**
   * The session starts disabled.
   */
  val sessionEnabledProperty: Property<Boolean> = Property(false)
  val sessionEnabled: IPropertyView<Boolean>
    get() = sessionEnabledProperty

  /** Adds the user while the lifetime lives; the one with this side's client id is this user. */
  fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    // Every registered user starts out connected.
    users[user.userId] = ConnectableUser(user, Property(true))
    if (user.userId.clientIdValue == ClientId.localId.value) meProperty.value = user
    // On termination the entry is removed by id, which also drops a later registration with the
    // same id. Me is cleared only if it is still this same user.
    lifetime.onTermination {
      users.remove(user.userId)
      if (meProperty.value == user) meProperty.value = null
    }
  }

  abstract fun jumpTo(user: RdUserModel)
  abstract fun startFollowing(user: RdUserModel)
  abstract fun stopFollowing()
  abstract fun requestFollowing(user: RdUserModel, force: Boolean)
  abstract fun requestStopFollowing(user: RdUserModel)
  abstract fun getUserById(id: RdUserId): RdUserModel?
  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?

  /** Follow and jump, for another user. */
  open fun createUserActions(user: RdUserModel): List<AnAction> {
    // There are no follow or jump actions on oneself.
    if (user == me.value) return emptyList()
    return listOf(
      object : AnAction() {
        // The follow action toggles: it stops following when this user is already the lead.
        override fun actionPerformed(e: AnActionEvent) = if (lead.value == user) stopFollowing() else startFollowing(user)
      },
      object : AnAction() {
        override fun actionPerformed(e: AnActionEvent) = jumpTo(user)
      })
  }

  companion object {
    /**
     * Each project has its own user manager, as a project service.
     */
    fun getInstance(project: Project): UserManager = project.service()
  }
}
