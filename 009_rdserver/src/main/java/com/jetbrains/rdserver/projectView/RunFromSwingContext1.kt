/*
 * Wraps a suspending action so callers can run it later via invoke.
 */
package com.jetbrains.rdserver.projectView

internal class RunFromSwingContext1(
  private val action: suspend () -> Unit,
) {
  suspend operator fun invoke() {
    action()
  }
}
