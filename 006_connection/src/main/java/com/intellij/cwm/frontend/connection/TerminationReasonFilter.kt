package com.intellij.cwm.frontend.connection

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.thinclient.lifecycle.termination.TerminationHandler

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each received termination reason into a [TerminationNotifier] and passes it downstream.
 */
class TerminationReasonFilter<T>(
  private val downstream: FlowCollector<TerminationHandler?>,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    downstream.emit(TerminationNotifier(value as GuestTerminationReasonsData))
  }
}
