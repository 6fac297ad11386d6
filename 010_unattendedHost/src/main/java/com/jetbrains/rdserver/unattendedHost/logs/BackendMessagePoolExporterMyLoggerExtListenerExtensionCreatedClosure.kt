package com.jetbrains.rdserver.unattendedHost.logs

import com.jetbrains.ide.model.loggers.LoggerModel

import kotlinx.coroutines.CoroutineScope

internal class BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure(
  private val model: LoggerModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The shared flow never completes, so this collects until the coroutine is cancelled
    BackendMessagePoolExporter.getInstance().messageFlow.collect(
      BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure1x1(model)
    )
  }
}
