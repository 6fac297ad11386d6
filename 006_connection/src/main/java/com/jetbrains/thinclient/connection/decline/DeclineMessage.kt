package com.jetbrains.thinclient.connection.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** The text that tells the guest why the host declined it. */
class DeclineMessage(private val reason: ConnectionDeclineReason) {
  /**
   * Each decline reason needs a bundle key made of "connection.declined." and its enum name.
   */
  fun text(): String = PlatformFrontendSplitBundle.message("connection.declined." + reason.name)
}
