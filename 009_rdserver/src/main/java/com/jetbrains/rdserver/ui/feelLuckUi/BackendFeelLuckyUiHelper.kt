package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** Knows which frontend interaction the code running now belongs to. */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  private val currentMarker = ThreadLocal<FeelLuckyUiMarker?>()

  val marker: FeelLuckyUiMarker? get() = currentMarker.get()

  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T {
    val outer = currentMarker.get()
    currentMarker.set(marker)
    try {
      return action()
    }
    finally {
      currentMarker.set(outer)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
