package com.jetbrains.thinclient.lifecycle.exit

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import kotlin.system.exitProcess

/** Ends the guest process with an exit code, logging the message that tells why. */
class ExitHandlers {
  fun exit(code: Int, message: String? = null) {
    LOG.info("Exiting with code $code" + (message?.let { ": $it" } ?: ""))
    // exitProcess never returns; the log line is written before the JVM stops.
    exitProcess(code)
  }

  companion object {
    private val LOG = Logger.getInstance(ExitHandlers::class.java)

    /**
     * An application service, looked up on each access.
     */
    val instance: ExitHandlers get() = service()
  }
}
