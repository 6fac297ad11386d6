/*
 * Carries the outcome of upgrading an action timestamp: a failure or a retry request, each with a
 * message, or a success holding the typed timestamp.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

sealed class TimestampUpgradeResult {
  class Failure(val message: String) : TimestampUpgradeResult()

  class RetryRequest(val message: String) : TimestampUpgradeResult()

  class Success<T : ActionTimestampModel>(val timestamp: ActionTimestamp<T>) : TimestampUpgradeResult()
}
