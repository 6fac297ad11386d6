package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.wire.stats.WireStats
import com.intellij.util.application

/** The client's remote-UI service: the wire statistics, while the wire gathers them. */
class LuxClientService {
  @Volatile
  var wireStats: WireStats? = null

  companion object {
    /**
     * One instance per application, taken from the application's services.
     */
    fun getInstance(): LuxClientService = application.service()
  }
}
