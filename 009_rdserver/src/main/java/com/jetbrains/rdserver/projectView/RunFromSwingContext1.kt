package com.jetbrains.rdserver.projectView

private class RunFromSwingContext1(
  private val action: suspend () -> Unit,
) {
  suspend operator fun invoke() {
    action()
  }
}
