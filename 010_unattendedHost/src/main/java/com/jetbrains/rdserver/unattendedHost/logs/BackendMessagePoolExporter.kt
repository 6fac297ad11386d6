package com.jetbrains.rdserver.unattendedHost.logs

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.loggers.LoggerModel
import com.jetbrains.rd.framework.base.RdExtListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

private val logger = Logger.getInstance(BackendMessagePoolExporter::class.java)

/**
 * Hands the backend's error messages on to the client's log model: each error that the backend logs is emitted
 * into [messageFlow], which a client's logger model collects while it lives.
 */
class BackendMessagePoolExporter {
  private val messages = MutableSharedFlow<String>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val messageFlow: Flow<String> = messages.asSharedFlow()

  init {
    java.util.logging.Logger.getLogger("").addHandler(object : Handler() {
      override fun publish(record: LogRecord) {
        if (record.level.intValue() >= Level.SEVERE.intValue()) {
          messages.tryEmit(listOfNotNull(record.message, record.thrown?.toString()).joinToString(": "))
        }
      }

      override fun flush() {}

      override fun close() {}
    })
    logger.info("Backend errors are exported to the clients")
  }

  /** Starts collecting the messages into a client's logger model when the model is created. */
  class MyLoggerExtListener(private val scope: CoroutineScope) : RdExtListener<LoggerModel> {
    override fun extensionCreated(model: LoggerModel) {
      scope.launch { BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure(model).invoke(this) }
    }
  }

  companion object {
    fun getInstance(): BackendMessagePoolExporter = service()
  }
}
