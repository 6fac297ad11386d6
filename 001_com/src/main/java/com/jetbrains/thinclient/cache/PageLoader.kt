package com.jetbrains.thinclient.cache

import kotlin.coroutines.Continuation

/**
 * Loads cache pages; [CacheContinuation] and [LoadContinuation] resume its two suspending loads. How a page is loaded
 * is its subclass's: the files hold only the resumed state.
 */
abstract class PageLoader {
  /**
   * The continuation is resumed with the result when the load completes later.
   */
  abstract fun load(loader: Any?, listener: Any?, cacheKey: Any?, continuation: Continuation<Any?>): Any?

  abstract fun loadEntry(state: Any?, continuation: Continuation<Any?>): Any?
}
