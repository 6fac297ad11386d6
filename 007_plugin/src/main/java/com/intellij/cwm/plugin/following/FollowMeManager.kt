/*
 * Tracks the users of a shared session and who follows whom, keyed by ClientId. registerUser fills
 * the user, property and color-bucket records and ties their removal to the lifetime it is given.
 * The init block mirrors every user into connectableUsers with a connected flag, and registerUser
 * forwards that flag into the user's RdUserProperties. Follow links live in a map from follower to
 * followed user. registerFollower may redirect a new link along an existing one and reports that
 * to the subclass. Subclasses supply the thread check that the mutating calls and user lookups run
 * first, and the retarget callback.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

/**
 * The constructor lifetime bounds only the mirroring set up in init; each user's own records are
 * bounded by the lifetime passed to registerUser.
 */
abstract class FollowMeManager(private val lifetime: Lifetime) {

  private var nextId = 0

  companion object {
    fun getInstance(project: Project): FollowMeManager =
      project.service()

    private val LOG = logger<FollowMeManager>()

    private val SEGMENT_MASK = intArrayOf(10, 107, 101, 28, 103, 109, 87)

    private val SHIFT_TABLE = intArrayOf(
      251, 239, 16, 31, 240, 48, 32, 112, 93, 8,
      119, 64, 62, 244, 110, 61, 136, 152, 196, 155,
      40, 195, 180, 109, 144, 185, 49, 108, 190, 208,
      7, 247, 71, 200, 172, 106, 166, 19, 140, 36,
      253, 212, 76, 92, 132, 255, 199, 163, 241, 90,
      252, 56, 73, 141, 53, 175, 30, 242, 60, 249,
      229, 156, 11, 67, 168, 194, 3, 91, 27, 111,
      79, 14, 42, 159, 82, 68, 74, 160, 24, 88,
      103, 86, 35, 198, 116, 128, 171, 54, 17, 26,
      148, 10, 204, 118, 228, 75, 209, 21, 124, 84,
      52, 102, 70, 173, 37, 59, 206, 129, 55, 225,
      66, 192, 183, 201, 151, 77, 176, 177, 134, 47,
      245, 133, 5, 191, 2, 238, 207, 117, 254, 41,
      34, 127, 203, 85, 236, 83, 233, 184, 63, 147,
      122, 95, 162, 235, 224, 115, 107, 232, 23, 99,
      227, 100, 38, 65, 96, 169, 137, 179, 154, 142,
      187, 25, 186, 18, 94, 214, 150, 87, 104, 167,
      211, 181, 9, 1, 146, 153, 246, 202, 69, 114,
      222, 174, 215, 57, 28, 105, 170, 29, 46, 120,
      45, 22, 250, 234, 182, 165, 216, 39, 89, 219,
      157, 15, 161, 121, 164, 4, 189, 131, 78, 139,
      145, 248, 130, 58, 125, 178, 81, 135, 223, 220,
      0, 113, 158, 221, 230, 43, 80, 33, 51, 193,
      44, 237, 6, 149, 126, 72, 98, 12, 218, 226,
      20, 138, 101, 97, 50, 231, 243, 123, 188, 210,
      205, 213, 197, 143, 217, 13
    )

    /**
     * Filled once when the companion is initialized; decodeString reads it by slot.
     */
    private val ENCODED_STRINGS: Array<String?> = unpackStrings()

    /**
     * Cache of resolved entries, indexed by the same slot as ENCODED_STRINGS, with 33 entries in
     * each.
     */
    private val DECODED_STRINGS = arrayOfNulls<String>(33)

    // Splits the two packed blobs into length-prefixed segments and unmasks each of them.
    private fun unpackStrings(): Array<String?> {
      val result = arrayOfNulls<String>(33)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var segmentLength = 8
      var position = -1
      var key = 87
      var lastBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + segmentLength).toCharArray()
        for (index in chars.indices) {
          // Each char is XORed with the current key combined with a SEGMENT_MASK entry, the mask
          // cycling every 7 chars.
          chars[index] = (chars[index].code xor (key xor SEGMENT_MASK[index % 7])).toChar()
        }
        result[count++] = String(chars).intern()
        position += segmentLength
        // Each segment after the first takes its length from the char right after the previous
        // one; when a blob runs out, the loop restarts once on the second blob with its own
        // starting length and key, then stops.
        if (position < blobLength) {
          segmentLength = blob[position].code
          continue
        }
        if (lastBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 13
        position = -1
        key = 94
        lastBlob = true
      }
      return result
    }

    // Resolves an entry of the packed string table, caching the result.
    private fun decodeString(index: Int, mix: Int, seed: Int): String {
      // The slot is the low 16 bits of index, seed and a fixed constant XORed together, so an
      // index only lands in the table together with the seed it was paired with.
      val slot = (index xor seed xor 0xffffeeed.toInt()) and 0xffff
      DECODED_STRINGS[slot]?.let { return it }
      val chars = ENCODED_STRINGS[slot]!!.toCharArray()
      // The first char picks a shift from SHIFT_TABLE, which is subtracted, wrapping into 0..255,
      // from the low and high bytes of mix xor seed.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = mix xor seed
      var even = (mixed and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      // Even and odd positions keep separate running keys; after each char its key is rotated
      // right by 3 within a byte and XORed with the char just produced, so each char depends on
      // the earlier ones of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      DECODED_STRINGS[slot] = decoded
      return decoded
    }
  }

  /**
   * Users enter this map only through registerUser and leave it when that call's lifetime ends.
   */
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers

  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()

  /**
   * Maps each follower to the one user it follows, so a client has at most one target.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()

  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()

  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers

  /**
   * Built anew on each read, so it is a snapshot holding only entries whose connected property is
   * true at that moment.
   */
  val connectedUsers: Map<ClientId, ConnectableUser>
    get() = buildMap {
      connectableUsers.forEach { (key, value) ->
        if (value.connected.value) put(key, value)
      }
    }

  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties
  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  val telephonyUsersCounter = OptProperty<Int>(0)

  /**
   * Buckets in use, handed to CodeWithMeColors when choosing a new user's bucket; each
   * registration adds one and its termination removes it.
   */
  private val occupiedColorBuckets = mutableListOf<Int>()

  protected abstract fun assertIsDispatchThread()

  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)


  init {
    // Each user put into myUsers appears here under the same key, wrapped with connected = true,
    // and is removed along with it.
    myUsers.flowInto(lifetime, myConnectableUsers) { ConnectableUser(it, Property(true)) }
  }

  protected fun initializeHostUser(lifetime: Lifetime) {
    // The host is registered under ClientId.localId, so the host-specific checks below compare
    // against that id.
    registerUser(lifetime, ClientId.localId, BackendUserSettings.hostUserName)
  }

  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    val seed = 90275887710011L.toInt()
    assertIsDispatchThread()

    // With assertions off, a repeated ClientId is not rejected: a second bucket is taken and the
    // new model replaces the old one.
    assert(!users.containsKey(clientId)) { decodeString(29883960 + 5018, -29883960 - 32893, seed) + clientId }
    val newBucket = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets.add(newBucket)

    // The user id carries the same value as the ClientId, which the view below matches on.
    val rdUserId = RdUserId(clientId.value)
    val rdUserProperties = RdUserProperties()

    // The view sees the entry mirrored from myUsers for this user and feeds its connected flag
    // into the properties until that entry goes away or the lifetime ends.
    connectableUsers.view(lifetime) { connectableUserLifetime, event ->
      if (event.key.value != rdUserId.clientIdValue) return@view
      event.value.connected.flowInto(connectableUserLifetime, rdUserProperties.connected)
    }
    myUserProperties[rdUserId] = rdUserProperties

    val user = RdUserModel(rdUserId, userName, newBucket)
    myUsers[clientId] = user

    if (LOG.isDebugEnabled) {
      LOG.debug(decodeString(29883960 + 5019, -29883960 - 28183, seed) + userName +
                decodeString(29883960 + 5016, 29883960 + 19235, seed) + clientId.value)
    }

    // Teardown mirrors registration: bucket, user, properties, then follow links, all on the
    // dispatch thread.
    lifetime.onTermination {
      val terminationSeed = 63454602631592L.toInt()
      assertIsDispatchThread()
      assert(users.containsKey(clientId)) {
        decodeString(-755749620 - 46516, 755880690 - 63602, terminationSeed) + clientId.value
      }

      if (LOG.isDebugEnabled) {
        LOG.debug(decodeString(-755749620 - 46513, 755749620 + 47547, terminationSeed) + userName +
                  decodeString(-755749620 - 46514, 755880690 - 56876, terminationSeed) + clientId.value)
      }

      // Removes one occurrence of this value, not the element at that index.
      occupiedColorBuckets.remove(newBucket)
      myUsers.remove(clientId)
      myUserProperties.remove(rdUserId)
      // Drops the departing user's own follow link; the loop below then drops the links of
      // everyone following them, walking a copy because entries are removed during the walk.
      myFollowers.remove(clientId)

      // Remove all followers
      followers.toList().forEach { (id, whom) ->
        if (whom == clientId) {
          myFollowers.remove(id)
        }
      }
    }
  }

  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()
    // Throws IllegalStateException for an unknown client rather than returning null.
    return users[clientId] ?: error(decodeString(1068482640 + 56469, 1068482640 + 63814, 126567322710528L.toInt()) + clientId)
  }

  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    // Returns null for an unknown id, unlike the ClientId overload below, which throws.
    return userProperties[rdUserId]
  }

  /**
   * del after ClientId -> RdUserId
   */
  @Deprecated("Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()
    // Builds the RdUserId from the ClientId value, the same way registerUser keys the properties.
    return userProperties[RdUserId(clientId.value)]
           ?: error(decodeString(-1690409790 - 11480, 1690409790 + 23726, 35929091856653L.toInt()) + clientId)
  }

  fun registerFollower(who: ClientId, whom: ClientId) {
    val seed = 39568806614105L.toInt()
    assertIsDispatchThread()

    // A user may not follow themself.
    assert(who != whom) { decodeString(727045290 + 42511, 727045290 + 14625, seed) + who }

    val user = getUser(who)
    val whomUser = getUser(whom)
    LOG.info(decodeString(727045290 + 42512, -727045290 - 16888, seed) + user.name +
             decodeString(727045290 + 42513, 727045290 + 20614, seed) + who +
             decodeString(727045290 + 42490, -727045290 - 25262, seed) + whomUser.name +
             decodeString(727045290 + 42491, -727045290 - 37179, seed) + whom)

    // What whom already follows decides whether the new link is kept or redirected.
    val oldFollows = followers[whom]
    myFollowers[who] = whom
    // If whom follows nobody, or already follows who, the direct link stays; B following A and
    // then A following B leaves both links, a full sync.
    if (oldFollows == null || oldFollows == who) return

    // The follower is retargeted to whoever the followed user already follows.
    myFollowers[who] = oldFollows
    // Example: with B following C, registerFollower(A, B) ends with A following C and calls
    // onFollowingRetargeted(C, A, B's model). Observers of followers see A to B, then A to C. Only
    // one step is taken, so if C follows D, A still ends at C.
    onFollowingRetargeted(oldFollows, who, whomUser)
  }

  fun unregisterFollower(who: ClientId) {
    val seed = 5861269702165L.toInt()
    assertIsDispatchThread()

    val user = getUser(who)
    LOG.info(decodeString(1360637670 + 14853, -1360637670 + 2220, seed) + user.name +
             decodeString(1360637670 + 14854, 1360637670 - 819, seed) + who +
             decodeString(1360637670 + 14855, -1360637670 - 17631, seed))

    // Removing a client that follows nobody leaves the map unchanged.
    myFollowers.remove(who)
  }

  fun isHostFollowingClient(whom: ClientId): Boolean {
    return isFollowing(who = ClientId.localId, whom = whom)
  }

  fun isClientFollowingHost(who: ClientId): Boolean {
    return isFollowing(who = who, whom = ClientId.localId)
  }

  /**
   * False when who follows no one, since a missing entry reads as null.
   */
  fun isFollowing(who: ClientId, whom: ClientId): Boolean = followers[who] == whom

  /**
   * Requires the link in both directions.
   */
  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean {
    return isFollowing(who = user1, whom = user2) && isFollowing(who = user2, whom = user1)
  }

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean {
    return isHostFollowingClient(client) && isClientFollowingHost(client)
  }

  fun getFollowers(whom: ClientId): List<ClientId> {
    // Scans every follow link, so the cost grows with the number of followers.
    return followers.filterValues { it == whom }.map { it.key }
  }

  /**
   * Same list with the host's localId filtered out.
   */
  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> =
    getFollowers(whom).filterNot { it == ClientId.localId }

}
