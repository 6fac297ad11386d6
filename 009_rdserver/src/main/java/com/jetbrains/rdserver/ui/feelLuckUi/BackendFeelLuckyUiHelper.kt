package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** Runs code on behalf of a frontend interaction; nothing on this host asks which interaction runs, so the code runs as it is. */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  /**
   * The marker isn't read: the action runs at once on the calling thread, and its result or
   * exception passes through.
   */
  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T = action()

  /** Runs code that may open a popup of its own component instead of one shown on the frontend; the host's popups don't ask. */
  fun <T> allowComponentPopup(action: () -> T): T = action()

  companion object {
    // One helper per client session.
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
