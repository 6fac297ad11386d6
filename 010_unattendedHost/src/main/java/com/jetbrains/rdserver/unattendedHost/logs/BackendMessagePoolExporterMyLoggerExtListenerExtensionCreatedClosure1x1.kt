package com.jetbrains.rdserver.unattendedHost.logs

import com.jetbrains.ide.model.loggers.LoggerModel
import kotlinx.coroutines.flow.FlowCollector

// Puts each exported message into the client's logger model.
internal class BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure1x1(
  private val model: LoggerModel
) : FlowCollector<String> {
  /**
   * Called once per exported message, and appends the messages in the order the flow emits them.
   */
  override suspend fun emit(value: String) {
    model.messages.add(value)
  }
}
