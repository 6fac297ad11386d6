package com.jetbrains.thinclient.lifecycle.termination

import com.intellij.cwm.frontend.connection.TerminationReasonFilter
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What the guest shows and does when its session has been terminated. */
interface TerminationHandler {
  fun getMessage(): String

  /**
   * The tests expect this to exit with the reason's code, even when the host gave no message.
   */
  suspend fun runAfterTermination()

  companion object {
    /** A handler for each termination reason that the host sends. */
    fun handlersOf(reasons: Flow<GuestTerminationReasonsData>): Flow<TerminationHandler?> =
      flow { reasons.collect(TerminationReasonFilter(this)) }
  }
}
