package com.jetbrains.rdserver.requests

/** The generation of the retries of the frontend's requests. */
data class RetryTimestamp(val generation: Int) {
  /**
   * Returns a new value one generation on, leaving the receiver unchanged.
   */
  fun incrementGeneration(): RetryTimestamp = RetryTimestamp(generation + 1)
}
