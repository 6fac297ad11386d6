// Stand-in for the host platform's starter protocol: the host finds the starter registered for a command, calls
// premain, then main (or start, for a modern starter).
package com.intellij.openapi.application

import com.intellij.ide.CliResult
import java.util.concurrent.ConcurrentHashMap

interface ApplicationStarter {
  val isHeadless: Boolean
    get() = true

  val requiredModality: Int
    get() = NON_MODAL

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("${javaClass.name} takes no external command line")

  companion object {
    const val NOT_IN_EDT: Int = 0
    const val ANY_MODALITY: Int = 1
    const val NON_MODAL: Int = 2

    private val starters = ConcurrentHashMap<String, String>()

    /** Registers the implementation class of the starter for a command, as the plug-in descriptors name it. */
    @JvmStatic
    fun register(command: String, implementation: String) {
      starters[command] = implementation
    }

    @JvmStatic
    fun findStarter(command: String): ApplicationStarter? {
      val implementation = starters[command] ?: return null
      return Class.forName(implementation).getDeclaredConstructor().newInstance() as ApplicationStarter
    }
  }
}
