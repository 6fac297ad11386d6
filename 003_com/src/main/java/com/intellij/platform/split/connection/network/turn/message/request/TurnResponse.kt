/*
 * Pairs a received ice4j message with whether the request succeeded and whether it should be
 * retried.
 */
package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message

public class TurnResponse(
  public final val message: Message,
  public final val isSucceeded: Boolean,
  retryRequest: Boolean = false,
) {
  /**
   * Defaults to false, so callers only pass it to request a retry.
   */
  public final val retryRequest: Boolean = retryRequest
}
