package com.jetbrains.rdserver.actions

/** The key of the frontend's action timestamp in a data context. */
object ActionTimestampKey {
  /** The obfuscator's guard: false, so the frontend's action calls run. */
  @JvmStatic
  fun isSuppressed(): Boolean = false
}
