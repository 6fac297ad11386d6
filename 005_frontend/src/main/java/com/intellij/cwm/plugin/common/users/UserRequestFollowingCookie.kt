package com.intellij.cwm.plugin.common.users

/**
 * Marks the following requests that this client makes itself, so that their echo from the model is not taken for
 * another user's request.
 */
object UserRequestFollowingCookie {
  private val localChange = ThreadLocal.withInitial { false }

  val isLocalChange: Boolean
    get() = localChange.get()

  fun using(block: () -> Unit) {
    // The outer value is restored in finally. Nested uses keep the flag set until the outermost
    // one ends, even if block throws. The flag holds for this thread only.
    val outer = localChange.get()
    localChange.set(true)
    try {
      block()
    }
    finally {
      localChange.set(outer)
    }
  }
}
