package com.jetbrains.thinclient.link

interface LinkConnectionFlow {
  val name: String
  /**
   * Suspending, so it runs inside the caller's coroutine.
   */
  suspend fun connect()
}
