/*
 * Turns guest termination data into a termination handler whose message comes from the data or a
 * bundle entry, and whose post-termination step exits with a code picked by the reason.
 */
package com.intellij.cwm.frontend.connection

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.lifecycle.ExitReason
import com.jetbrains.thinclient.lifecycle.exit.ExitHandlers
import com.jetbrains.thinclient.lifecycle.termination.TerminationHandler

// Bundle key of the fallback message, stored XOR-encoded.
private val DEFAULT_MESSAGE_KEY: String = decodeKey("")

/**
 * Each character is XORed with 15 xor a mask chosen by its index modulo 7, so indices 0, 7 and 14
 * share a mask; the result is interned.
 */
private fun decodeKey(encoded: String): String {
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    val mask = when (i % 7) {
      0 -> 105
      1 -> 4
      2 -> 27
      3 -> 22
      4 -> 121
      5 -> 39
      else -> 28
    }
    chars[i] = (chars[i].code xor (15 xor mask)).toChar()
  }
  return String(chars).intern()
}

class TerminationNotifier internal constructor(
  private val terminationData: GuestTerminationReasonsData,
): TerminationHandler {

  /**
   * A null message from the data falls back to the bundle text.
   */
  override fun getMessage(): String = terminationData.message
                                      ?: CodeWithMeFrontendBundle.message(DEFAULT_MESSAGE_KEY)

  override suspend fun runAfterTermination() {
    // Free-session and kicked reasons exit without a message; the other listed reasons and any
    // unlisted one pass getMessage along.
    when(terminationData.reason) {
      GuestTerminationReason.FREE_SESSION_ENDED ->
        ExitHandlers.instance.exit(ExitReason.FREE_SESSION_ENDED.code())
      GuestTerminationReason.KICKED_BY_HOST ->
        ExitHandlers.instance.exit(
          ExitReason.KICKED_BY_HOST.code())
      GuestTerminationReason.HOST_SESSION_ENDED ->
        ExitHandlers.instance.exit(ExitReason.HOST_SESSION_ENDED.code(), getMessage())
      GuestTerminationReason.HOST_EXIT ->
        ExitHandlers.instance.exit(ExitReason.HOST_EXIT.code(), getMessage())
      else ->
        ExitHandlers.instance.exit(ExitReason.UNEXPECTED_ERROR.code(), getMessage())
    }
  }
}
