/*
 * Turns the guest's connection-state changes into the dialog the user sees, then ends the
 * connection. A declined state is first rebuilt as a terminated state, with its ConnectionCode
 * converted to an exit code and a decline message attached, and is then passed to the inherited
 * processConnectionState. A terminated state moves to the EDT, where the exit code is mapped back
 * to a ConnectionCode and the matching dialog is shown, with terminate(exitCode) as the close
 * callback. The companion object gives other code in the module access to these steps, and keeps
 * string tables that are decoded by slot only when first needed.
 */
package com.intellij.cwm.frontend.connection

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.decline.DeclineMessage
import com.jetbrains.thinclient.connection.handler.ConnectionStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestConnectionHandler(scope: CoroutineScope) : ConnectionStateHandler(scope) {
  /**
   * Built once, when the object is created, from a decoded prefix and the client id of the
   * application's current session, so a current session must exist at that time.
   */
  private val sessionId = decodeString(-442492320 - 20075, -442492320 - 32855, 93389326383974L.toInt()) +
                          ClientSessionsUtil.getCurrentSession(application).clientId.value + ""

  fun getSessionId(): String = sessionId

  /**
   * Only Declined and Terminated are handled, and every other state kind returns without doing
   * anything.
   */
  override suspend fun handleConnectionState(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Declined -> {
        // The decline reason is turned into a terminated state so that declines take the same
        // exit-code route to their dialog as terminations do.
        val terminated = toTerminatedState(state)
        processConnectionState(terminated)
        return
      }
      is ConnectionStateKind.Terminated -> {
        handleTerminated(state.exitCode, state.message)
        return
      }
      else -> return
    }
  }

  override suspend fun handleTerminated(exitCode: Int, message: String?) {
    // ModalityState.any() lets the dialog appear even while another modal dialog is open, and the
    // EDT dispatcher satisfies the thread assertion in showConnectionDialog.
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      // terminate runs only when a branch invokes or forwards onClose, so for most codes it
      // happens after the user closes the dialog.
      showConnectionDialog(connectionCodeOf(exitCode), message) { terminate(exitCode) }
    }
  }

  private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
    ThreadingAssertions.assertEventDispatchThread()
    when (connectionCode) {
      // CONNECTING, CONNECTED and READY_TO_CONNECT never invoke onClose, so no terminate call
      // comes from this method for them.
      ConnectionCode.CONNECTING -> {}
      ConnectionCode.CONNECTED -> {}
      ConnectionCode.DISCONNECTED -> {
        onClose?.invoke()
      }
      ConnectionCode.NO_CONNECTION -> {
        onClose?.invoke()
      }
      ConnectionCode.GUEST_LIMIT_REACHED -> GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      ConnectionCode.READY_TO_CONNECT -> {
        Messages.showErrorDialog(PlatformFrontendSplitBundle.message(decodeString(-465691710 - 24530, 465691710 + 37550, 44551230032737L.toInt())), PlatformFrontendSplitBundle.message(decodeString(-465691710 - 24523, -465691710 - 11849, 44551230032737L.toInt())))
      }
      ConnectionCode.CONNECTION_ATTEMPT_LEFT -> GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      // A null message throws IllegalArgumentException here, before any dialog is shown.
      ConnectionCode.HOST_NOT_FOUND -> GuestNotifications.showSessionNotFoundDialog(message ?: throw IllegalArgumentException(decodeString(-465691710 - 24524, -465691710 - 39207, 44551230032737L.toInt())), onClose)
      ConnectionCode.CONNECTION_DECLINED -> GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      ConnectionCode.FREE_SESSION_ENDED -> GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      ConnectionCode.KICKED_FROM_SESSION -> GuestNotifications.showKickedByHostDialog(onClose = onClose)
      ConnectionCode.SESSION_ENDED_BY_HOST -> GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      ConnectionCode.HOST_EXIT -> GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      // When the message is null, the bundled default text is shown, and OTHER_CONTROLLER_LAUNCHED
      // uses the same fallback.
      ConnectionCode.UNEXPECTED_TERMINATION -> GuestNotifications.showCwmErrorDialog(message ?: CodeWithMeCommonBundle.message(decodeString(-465691710 - 24525, 465691710 + 22963, 44551230032737L.toInt())), onClose = onClose)
      ConnectionCode.OTHER_CONTROLLER_LAUNCHED -> GuestNotifications.showCwmErrorDialog(message ?: CodeWithMeCommonBundle.message(decodeString(-465691710 - 24525, 465691710 + 22963, 44551230032737L.toInt())), onClose = onClose)
      else -> error(getSessionId() + decodeString(-465691710 - 24526, 465691710 + 32654, 44551230032737L.toInt()) + connectionCode)
    }
  }

  /**
   * Covers four decline reasons; any other reason throws through error() instead of producing a
   * state.
   */
  private fun toTerminatedState(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
    val pair = when (declined.reason) {
      ConnectionDeclineReason.UserDeclined -> {
        ConnectionCode.CONNECTION_DECLINED to DeclineMessage(ConnectionDeclineReason.UserDeclined).text()
      }
      ConnectionDeclineReason.GuestLimitReached -> {
        ConnectionCode.GUEST_LIMIT_REACHED to DeclineMessage(ConnectionDeclineReason.GuestLimitReached).text()
      }
      ConnectionDeclineReason.OtherControllerLaunched -> {
        ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineMessage(ConnectionDeclineReason.OtherControllerLaunched).text()
      }
      ConnectionDeclineReason.HostExit -> {
        ConnectionCode.HOST_EXIT to DeclineMessage(ConnectionDeclineReason.HostExit).text()
      }
      else -> error(decodeString(1790416200 - 9160, 1790416200 - 9093, 71762103976218L.toInt()) + declined.reason)
    }
    // The code travels as an integer exit code, which connectionCodeOf turns back into a
    // ConnectionCode in handleTerminated.
    return ConnectionStateKind.Terminated(pair.first.toExitCode(), pair.second)
  }

  internal companion object {
    // The steps of a scheduled disconnect: the dialog of the connection code that the exit code stands for, then the exit.
    fun showConnectionDialogFor(handler: GuestConnectionHandler, code: ConnectionCode, message: String?, onClose: () -> Unit) =
      handler.showConnectionDialog(code, message, onClose)
    /**
     * Maps an exit code to its ConnectionCode through the handler, without showing anything.
     */
    fun getConnectionKind(handler: GuestConnectionHandler, exitCode: Int) = handler.connectionCodeOf(exitCode)
    /**
     * Calls the handler's terminate directly, with no dialog beforehand.
     */
    fun applyConnectionIndex(handler: GuestConnectionHandler, exitCode: Int) = handler.terminate(exitCode)

    /**
     * A 256-entry table indexed by the low byte of an encoded string's first char; the value read
     * from it is subtracted from both starting keys in decodeString.
     */
    private val SUBSTITUTION = intArrayOf(
      189, 96, 32, 49, 204, 127, 191, 11, 6, 133,
      251, 38, 50, 198, 44, 212, 208, 201, 65, 246,
      14, 43, 202, 83, 136, 157, 149, 74, 222, 145,
      209, 73, 223, 232, 254, 117, 163, 138, 152, 94,
      61, 173, 236, 141, 76, 203, 57, 170, 177, 126,
      69, 214, 112, 160, 196, 174, 58, 164, 51, 52,
      122, 132, 190, 89, 35, 181, 242, 95, 99, 230,
      82, 193, 75, 79, 182, 103, 114, 227, 54, 40,
      253, 224, 39, 241, 78, 184, 172, 62, 21, 33,
      88, 218, 77, 238, 234, 150, 185, 211, 221, 36,
      135, 106, 159, 156, 147, 10, 233, 125, 37, 5,
      178, 192, 118, 55, 86, 101, 30, 47, 46, 59,
      71, 116, 142, 239, 25, 130, 137, 12, 15, 90,
      167, 104, 195, 4, 207, 110, 28, 217, 240, 2,
      134, 72, 23, 228, 56, 63, 1, 215, 100, 34,
      162, 66, 115, 247, 92, 27, 129, 168, 97, 48,
      226, 229, 166, 64, 123, 171, 188, 60, 255, 237,
      67, 111, 131, 19, 252, 3, 165, 158, 81, 24,
      80, 31, 153, 98, 120, 220, 210, 225, 91, 93,
      169, 176, 231, 235, 109, 199, 85, 9, 155, 128,
      154, 113, 16, 248, 186, 119, 197, 45, 105, 200,
      144, 22, 29, 213, 42, 245, 140, 194, 179, 161,
      70, 249, 17, 175, 146, 41, 180, 8, 151, 7,
      102, 13, 87, 121, 20, 18, 219, 53, 206, 187,
      68, 107, 124, 250, 243, 216, 108, 183, 139, 0,
      244, 26, 148, 205, 84, 143
    )

    /**
     * Cycled by character position (i % 7) and combined with the block key in unpackBlock.
     */
    private val BLOCK_MASK = intArrayOf(102, 120, 33, 16, 111, 94, 57)

    /**
     * Assigned once in init; its slots line up one to one with decodedStrings.
     */
    private val encodedStrings: Array<String?>

    private val decodedStrings = arrayOfNulls<String>(9)

    /**
     * The second block starts at the count returned by the first, so the entries of both blocks
     * sit in consecutive slots of one table.
     */
    init {
      val table = arrayOfNulls<String>(9)
      var count = 0
      count = unpackBlock("", 119, 2, table, count)
      unpackBlock("", 53, 30, table, count)
      encodedStrings = table
    }

    // Splits a packed block into strings; the char after each chunk holds the next chunk's length
    private fun unpackBlock(block: String, key: Int, firstLength: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        // pos begins at -1, so the first chunk starts at 0; on later passes this step moves past
        // the length char that ended the previous chunk.
        pos++
        val chars = block.substring(pos, pos + length).toCharArray()
        var i = 0
        do {
          // Each char is XORed with the block key combined with the mask entry for its position.
          chars[i] = (chars[i].code xor (key xor BLOCK_MASK[i % 7])).toChar()
          i++
        } while (i < chars.size)
        table[count++] = String(chars).intern()
        pos += length
        // The loop stops once the position of the next length char reaches or passes the end of
        // the block.
        if (pos >= block.length) return count
        length = block[pos].code
      }
    }

    // Strings are stored encrypted; each one is decoded on first use and cached
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot must land in 0..8, or the array access below fails.
      val slot = (index xor key xor 0x3092) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first char is decoded along with the others, and its raw low byte selects the
        // offset.
        val offset = SUBSTITUTION[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtracting the offset can go below zero, so 256 is added to keep each key in 0..255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the decoded char, so each
            // char depends on the earlier chars of the same parity. For example, 0x81 rotates to
            // 0x30, which is then XORed with the char.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Later calls for the same slot return this cached, interned string without decoding
        // again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
