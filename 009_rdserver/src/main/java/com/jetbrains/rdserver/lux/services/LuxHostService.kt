package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service

/**
 * The backend's remote UI: while no client has connected, the welcome frame waits for one instead of showing on the host.
 */
class LuxHostService {
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    fun getInstance(): LuxHostService = service()
  }
}
