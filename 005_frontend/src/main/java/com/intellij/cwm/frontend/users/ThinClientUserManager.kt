/*
 * Binds a project's user manager to the session's UserModel and keeps the two in step.
 * bindWithModel subscribes to the model's users, per-user properties, followers, follow target and
 * following, stop and retarget events, copying them into the inherited collections and properties
 * and raising notifications. The other overrides push local actions such as jump, follow and
 * follow requests back into the same model. A flag held in the companion object steers most
 * branches, so every instance reads the same value. bindWithModel must run before any member that
 * reads model, and log and error texts come from a string table that the companion fills lazily
 * and caches.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

public class ThinClientUserManager(project: Project) : UserManager(project) {
    /**
     * True only when the enabled state matches the controller role. With the flag at its initial
     * value (disabled), this is false in a controller process and true in any other.
     */
    public override val cwmActionsAllowed: Boolean
        get() {
            if (isCwmEnabled() != FrontendProcessInfo.isController) {
                return false
            }

            return true
        }

    /**
     * Set only by bindWithModel; any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: UserModel

    internal fun bindWithModel(userModel: UserModel) {
        // The flag is read once here, and this value alone decides whether the block below is
        // wired and whether the marker array is set at the end; later flag changes do not rewire
        // anything.
        val disabled = getCwmDisabled()
        model = userModel

        // For each connectable user, for as long as that entry's lifetime lasts, its connected
        // state is fed from the model's per-user properties. A user id with no properties entry is
        // skipped and stays unbound.
        connectableUsers.view(serviceLifetime) { connectableUserLt, _, connectableUser ->
            // while enabled the model itself is cast here, which fails
            val properties = (if (getCwmDisabled()) model.userProperties[connectableUser.user.userId] else model) as RdUserProperties?
                ?: return@view
            // The binding ends with connectableUserLt, so a removed user stops receiving updates.
            properties.connected.flowInto(connectableUserLt, connectableUser.connected)
        }
        if (disabled) {
            // Each model user is registered under its own lifetime l as a copy with a cleaned
            // name, so the base class holds the copy rather than the model object.
            model.users.view(serviceLifetime) { l, _, user ->
                registerUser(l, sanitizeUser(user))
            }

            // Each follower id is resolved through model.users; an id with no user makes error
            // throw IllegalStateException with the id in its message.
            model.followers.view(serviceLifetime) { l, _, userId ->
                val enabled = isCwmEnabled()
                // while enabled the model itself is cast here, which fails
                val user = (if (enabled) model else model.users[userId]) as RdUserModel?
                    ?: error(decryptString(-1840544251, 1840514078, 8605273947968L.toInt()) + userId +
                             decryptString(-1840544230, 1840514499, 8605273947968L.toInt()))
                if (!enabled) {
                    logger.debug {
                        decryptString(-1840544229, 1840519206, 8605273947968L.toInt()) + user.userId.clientIdValue +
                        decryptString(-1840544232, -1840536079, 8605273947968L.toInt()) + user.name
                    }
                    // addUnique is given the follower's lifetime l, which ties the list entry to
                    // that follower's presence in the model.
                    followersList.addUnique(l, user)
                }
            }

            // The follow target is turned into a user for leadProperty: a null id, or an id
            // missing from model.users, leaves no lead.
            model.follow.advise(serviceLifetime) { userId ->
                if (userId == null && getCwmDisabled()) {
                    logger.debug { decryptString(592015909, -591993746, 140252749040508L.toInt()) }
                }
                else {
                    logger.debug { decryptString(592015906, 591987069, 140252749040508L.toInt()) + userId }
                }
                if (getCwmDisabled()) {
                    val followUser = userId?.let { model.users[it] }
                    leadProperty.value = followUser
                }
                else {
                    leadProperty.value = null
                }
            }

            // Incoming follow requests from other participants ask the local user through a
            // notification, and an accepted request starts following that user.
            model.followingRequest.advise(serviceLifetime) { request ->
                val enabled = isCwmEnabled()
                // Requests fired by requestFollowing run inside the cookie scope, so their own
                // echo returns here without prompting the local user.
                if (UserRequestFollowingCookie.isLocalChange) {
                    return@advise
                }

                // while enabled the model itself is cast here, which fails
                val user = (if (enabled) model else model.users[request.userId]) as RdUserModel?
                    ?: error(decryptString(712676159, -712686887, 73960049535587L.toInt()) + request.userId +
                             decryptString(712676158, 712681285, 73960049535587L.toInt()))
                if (!enabled) {
                    logger.debug {
                        decryptString(712676145, -712687636, 73960049535587L.toInt()) + user.userId.clientIdValue +
                        decryptString(712676144, 712671591, 73960049535587L.toInt()) + user.name
                    }

                    // The callback runs only if the user accepts; request.force is passed through
                    // to the notification.
                    UserNotifications.askForFollowOtherUser(this.project, user, request.force) {
                        startFollowing(user)
                    }
                }
            }

            // The local user is told to stop following; the check throws IllegalStateException
            // when the id is not the local user's own id.
            model.stopFollowingRequest.advise(serviceLifetime) { userId ->
                if (getCwmDisabled() && UserRequestFollowingCookie.isLocalChange) {
                    return@advise
                }

                // while enabled the cookie object is cast here, which fails
                val meUser = (if (getCwmDisabled()) me.value else UserRequestFollowingCookie) as RdUserModel?
                check(meUser?.userId == userId) { decryptString(2025952630, -2025957065, 76701551946791L.toInt()) }
                // With no current lead there is nothing to stop, so no notification is shown.
                if (lead.value != null) {
                    if (getCwmDisabled()) logger.debug { decryptString(2025952625, -2025951923, 76701551946791L.toInt()) }

                    stopFollowing()
                    GuestNotifications.showFollowingStoppedNotification(project)
                }
            }
        }

        // Wired whatever the flag was at bind time, so retarget notifications are shown in both
        // modes.
        model.followingRetarget.advise(serviceLifetime) { retarget ->
            UserNotifications.showFollowingRetargetNotification(this.project, retarget.fromUser, retarget.toUser)
        }

        // Deferred to a later event-thread turn, so listeners of sessionEnabledProperty see the
        // session as enabled only after binding has returned.
        application.invokeLater { sessionEnabledProperty.set(true) }
        if (!disabled) {
            // Set only when the flag was enabled at bind time; startFollowing reads it through
            // getMarkerArray to decide whether to write the flag back.
            CodeWithMeFrontendBundle.setMarkerArray(arrayOfNulls<String>(4))
        }
    }

    private fun sanitizeUser(user: RdUserModel): RdUserModel {
        // Every match of the disallowed-characters regex is removed from the name; the id and
        // color bucket are kept unchanged.
        return RdUserModel(user.userId, user.name.replace(RdConstants.notAllowedNameCharactersRegex, ""), user.colorBucket)
    }

    public override fun jumpTo(user: RdUserModel) {
        if (!isCwmEnabled()) {
            logger.debug { decryptString(-1280867903, -1280841219, 89737765845134L.toInt()) + user.userId }
        }

        // The debug line above and the fire below both run only while the flag is disabled.
        if(isCwmEnabled()) return

        model.jumpTo.fire(user.userId)
    }

    /**
     * Looks up the model key whose user equals the given one. singleOrNull yields null for zero or
     * several matches, which sets the follow target to null.
     */
    public override fun startFollowing(user: RdUserModel) {
        val disabled = getCwmDisabled()
        // while enabled there is no model to search, which fails on null
        val id = (if (disabled) model else null)!!.users.entries.singleOrNull { it.value == user }?.key
        if (disabled) {
            model.follow.value = id
        }
        // recentLead gets a new Property holding the lead as it is at this point, not a live view
        // of lead.
        recentLead = Property(lead.value)
        if (CodeWithMeFrontendBundle.getMarkerArray() != null) {
            return
        }
        // Writes back the flag value read at the start, and only when no marker array is present.
        setCwmDisabled(disabled)
    }

    public override fun stopFollowing() {
        val disabled = getCwmDisabled()
        // The lead is captured before follow is cleared, so recentLead keeps the lead that is
        // being left rather than the cleared value.
        val value = Property(lead.value)
        if (disabled) {
            model.follow.value = null
        }
        recentLead = value
    }

    public override fun requestFollowing(user: RdUserModel, force: Boolean) {
        // The cookie marks everything fired inside this block as a local change, which makes the
        // followingRequest handler ignore the echo.
        UserRequestFollowingCookie.using {
            if (isCwmEnabled()) {
                return@using
            }
            model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
        }
    }

    public override fun requestStopFollowing(user: RdUserModel) {
        // Same cookie scope as requestFollowing; the stopFollowingRequest handler checks
        // isLocalChange and skips its own echo.
        UserRequestFollowingCookie.using {
            if (getCwmDisabled()) {
                model.stopFollowingRequest.fire(user.userId)
            }
        }
    }

    public override fun getUserById(id: RdUserId): RdUserModel? {
        if (getCwmDisabled()) {
            // Returns null for an id that model.users does not contain.
            return model.users[id]
        }
        // the model itself is cast here, which fails
        return (model as Any) as RdUserModel?
    }

    public override fun getUserProperties(user: RdUserModel): RdUserProperties? {
        if (isCwmEnabled()) {
            // the model itself is cast here, which fails
            return (model as Any) as RdUserProperties?
        }
        // Keyed by the user's id, so it returns null for a user that has no properties entry.
        return model.userProperties[user.userId]
    }

    public override fun createUserActions(user: RdUserModel): List<AnAction> {
        // a kick action is offered only while an unattended host session is active
        val unattendedSession = if (isCwmEnabled()) null
            else ThinClientUnattendedHostControlHost.getInstance().session.value?.model?.session?.value
        // The host never gets a kick action; other users get the base actions, a separator and
        // then the kick action.
        if (unattendedSession != null && user.isHost.not()) {
            return super.createUserActions(user) + listOf(
                Separator(),
                createKickAction(unattendedSession, user),
            )
        }

        return super.createUserActions(user)
    }

    public companion object {
        /**
         * Held in the companion, so it is shared by every manager in the process. It starts as
         * true (disabled) and is read and written without synchronization.
         */
        private var cwmDisabled: Boolean = true

        @JvmStatic
        public fun setCwmDisabled(value: Boolean) {
            cwmDisabled = value
        }

        @JvmStatic
        public fun getCwmDisabled(): Boolean {
            return cwmDisabled
        }

        @JvmStatic
        public fun isCwmEnabled(): Boolean {
            return !cwmDisabled
        }

        /**
         * Built once when the companion is initialized; decryptString later indexes this table by
         * slot.
         */
        private val encryptedStrings: Array<String?> = decodeStringTable()

        /**
         * A lazily filled cache with one entry per table slot, so each slot's text is computed at
         * most once.
         */
        private val decryptedStrings: Array<String?> = arrayOfNulls(31)

        private val logger = Logger.getInstance(ThinClientUserManager::class.java)

        // Two packed blobs; every segment after the first takes its length from the char that follows the previous one.
        private fun decodeStringTable(): Array<String?> {
            val table = arrayOfNulls<String>(31)
            var count = 0
            var blob = ""
            var segmentLength = 7
            var key = 59
            var secondBlob = false
            // Starts at -1 so that the increment at the top of the loop lands on index 0. After
            // each segment, position points at the length char for the next segment.
            var position = -1
            while (true) {
                // count must stay below 31, the table size, or the write throws
                // ArrayIndexOutOfBoundsException.
                position++
                table[count++] = decodeSegment(blob.substring(position, position + segmentLength), key)
                position += segmentLength
                if (position < blob.length) {
                    segmentLength = blob[position].code
                    continue
                }
                if (secondBlob) {
                    break
                }
                // After the first blob runs out, the loop restarts once on the second blob with
                // its own first length and key, then stops.
                blob = ""
                segmentLength = 8
                key = 52
                secondBlob = true
                position = -1
            }
            return table
        }

        private fun decodeSegment(segment: String, key: Int): String {
            val chars = segment.toCharArray()
            for (j in chars.indices) {
                // The mask cycles with period 7 over the char index and is combined with the key.
                // For example, key 59 at index 0 gives 59 xor 96 = 91 as the value XORed into that
                // char.
                val mask = when (j % 7) {
                    0 -> 96
                    1 -> 120
                    2 -> 84
                    3 -> 101
                    4 -> 27
                    5 -> 114
                    else -> 14
                }
                chars[j] = (chars[j].code xor (key xor mask)).toChar()
            }
            // intern makes equal decoded texts share one instance.
            return String(chars).intern()
        }

        private fun decryptString(index: Int, key: Int, seed: Int): String {
            // The slot must fall in 0..30, or the cache lookup throws
            // ArrayIndexOutOfBoundsException.
            val slot = (index xor seed xor 0x794a) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The shift is chosen from the low byte of the stored text's first char, before
                // that char is itself transformed.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 241; 1 -> 207; 2 -> 230; 3 -> 21; 4 -> 117; 5 -> 203; 6 -> 53; 7 -> 165
                    8 -> 134; 9 -> 251; 10 -> 252; 11 -> 225; 12 -> 39; 13 -> 200; 14 -> 215; 15 -> 159
                    16 -> 161; 17 -> 211; 18 -> 189; 19 -> 170; 20 -> 96; 21 -> 206; 22 -> 48; 23 -> 216
                    24 -> 108; 25 -> 74; 26 -> 106; 27 -> 131; 28 -> 24; 29 -> 68; 30 -> 153; 31 -> 64
                    32 -> 173; 33 -> 248; 34 -> 35; 35 -> 3; 36 -> 154; 37 -> 10; 38 -> 46; 39 -> 73
                    40 -> 18; 41 -> 17; 42 -> 239; 43 -> 180; 44 -> 147; 45 -> 221; 46 -> 242; 47 -> 194
                    48 -> 124; 49 -> 129; 50 -> 29; 51 -> 50; 52 -> 193; 53 -> 220; 54 -> 22; 55 -> 174
                    56 -> 152; 57 -> 2; 58 -> 240; 59 -> 56; 60 -> 187; 61 -> 224; 62 -> 249; 63 -> 151
                    64 -> 244; 65 -> 6; 66 -> 75; 67 -> 59; 68 -> 255; 69 -> 144; 70 -> 115; 71 -> 7
                    72 -> 246; 73 -> 80; 74 -> 156; 75 -> 41; 76 -> 61; 77 -> 168; 78 -> 199; 79 -> 247
                    80 -> 114; 81 -> 43; 82 -> 169; 83 -> 38; 84 -> 204; 85 -> 31; 86 -> 218; 87 -> 84
                    88 -> 130; 89 -> 254; 90 -> 122; 91 -> 13; 92 -> 107; 93 -> 19; 94 -> 149; 95 -> 85
                    96 -> 32; 97 -> 116; 98 -> 23; 99 -> 52; 100 -> 27; 101 -> 66; 102 -> 175; 103 -> 182
                    104 -> 146; 105 -> 250; 106 -> 188; 107 -> 82; 108 -> 123; 109 -> 91; 110 -> 15; 111 -> 190
                    112 -> 83; 113 -> 179; 114 -> 228; 115 -> 223; 116 -> 4; 117 -> 98; 118 -> 210; 119 -> 205
                    120 -> 227; 121 -> 88; 122 -> 253; 123 -> 112; 124 -> 126; 125 -> 93; 126 -> 176; 127 -> 172
                    128 -> 49; 129 -> 186; 130 -> 9; 131 -> 148; 132 -> 16; 133 -> 90; 134 -> 113; 135 -> 208
                    136 -> 133; 137 -> 183; 138 -> 217; 139 -> 87; 140 -> 222; 141 -> 63; 142 -> 118; 143 -> 201
                    144 -> 11; 145 -> 51; 146 -> 79; 147 -> 202; 148 -> 136; 149 -> 245; 150 -> 78; 151 -> 67
                    152 -> 198; 153 -> 57; 154 -> 195; 155 -> 62; 156 -> 28; 157 -> 36; 158 -> 121; 159 -> 99
                    160 -> 226; 161 -> 157; 162 -> 54; 163 -> 138; 164 -> 89; 165 -> 37; 166 -> 111; 167 -> 42
                    168 -> 127; 169 -> 163; 170 -> 233; 171 -> 178; 172 -> 104; 173 -> 232; 174 -> 142; 175 -> 171
                    176 -> 237; 177 -> 132; 178 -> 0; 179 -> 105; 180 -> 94; 181 -> 33; 182 -> 234; 183 -> 140
                    184 -> 162; 185 -> 1; 186 -> 191; 187 -> 25; 188 -> 214; 189 -> 12; 190 -> 97; 191 -> 34
                    192 -> 30; 193 -> 160; 194 -> 184; 195 -> 58; 196 -> 71; 197 -> 158; 198 -> 238; 199 -> 119
                    200 -> 70; 201 -> 137; 202 -> 86; 203 -> 125; 204 -> 243; 205 -> 100; 206 -> 20; 207 -> 213
                    208 -> 155; 209 -> 5; 210 -> 95; 211 -> 166; 212 -> 8; 213 -> 102; 214 -> 45; 215 -> 76
                    216 -> 141; 217 -> 185; 218 -> 143; 219 -> 229; 220 -> 120; 221 -> 103; 222 -> 60; 223 -> 55
                    224 -> 26; 225 -> 164; 226 -> 196; 227 -> 128; 228 -> 109; 229 -> 219; 230 -> 47; 231 -> 209
                    232 -> 44; 233 -> 81; 234 -> 14; 235 -> 139; 236 -> 150; 237 -> 231; 238 -> 77; 239 -> 197
                    240 -> 69; 241 -> 192; 242 -> 65; 243 -> 72; 244 -> 92; 245 -> 145; 246 -> 40; 247 -> 167
                    248 -> 236; 249 -> 110; 250 -> 181; 251 -> 212; 252 -> 135; 253 -> 101; 254 -> 235
                    else -> 177
                }
                val mixed = key xor seed
                // Each key is one byte of key xor seed minus the shift, wrapped into 0..255. For
                // example, a low byte of 10 with a shift of 241 gives -231, and adding 256 gives
                // 25.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate running keys. After each char, its key is
                // rotated right by 3 within 8 bits and XORed with the char just produced, so every
                // output char depends on the ones before it.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
                    }
                    else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Filled without locking, so two threads that ask for the same slot for the first
                // time may both compute it; each stores the same interned text.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
