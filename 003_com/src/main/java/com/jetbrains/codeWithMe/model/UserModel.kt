package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/** A session user's id: the value of its client id. */
data class RdUserId(val clientIdValue: String)

/** A session user: its id, its name and the colour bucket that it is drawn in. */
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

/** What changes about a user during the session. */
class RdUserProperties {
  /**
   * Starts false, so a user counts as disconnected until this is set.
   */
  val connected: IProperty<Boolean> = Property(false)
}

/** A user's request to be followed; a forced one is not asked about. */
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)

/** A follower who is now led by another user, since the one it followed follows that user. */
data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)

/**
 * The users of a session as the host and a client share them: the users and their properties, the users who follow
 * this client, whom this client follows, and the requests between them.
 */
class UserModel {
  /**
   * users and userProperties share RdUserId keys, but nothing here keeps an id in both.
   */
  val users: ViewableMap<RdUserId, RdUserModel> = ViewableMap()
  val userProperties: ViewableMap<RdUserId, RdUserProperties> = ViewableMap()
  val followers: ViewableList<RdUserId> = ViewableList()
  /**
   * Null while this client follows nobody.
   */
  val follow: IProperty<RdUserId?> = Property(null)
  /**
   * Signals keep no state: a request fired before anyone subscribes is lost.
   */
  val followingRequest: Signal<RdUserFollowingRequest> = Signal()
  val stopFollowingRequest: Signal<RdUserId> = Signal()
  val followingRetarget: Signal<RdUserFollowingRetarget> = Signal()
  val jumpTo: Signal<RdUserId> = Signal()
}
