package com.jetbrains.thinclient.mapping

/** Obfuscator counter of the prefetches. */
object FlowState {
  @Volatile
  private var state = 0

  @JvmStatic
  fun current(): Int = state

  @JvmStatic
  fun update(value: Int) {
    // A plain volatile set; reading and then updating is not one atomic step.
    state = value
  }
}
