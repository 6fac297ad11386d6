package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** Knows which frontend interaction the code running now belongs to. */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  private val currentMarker = ThreadLocal<FeelLuckyUiMarker?>()
  private val componentPopupAllowed = ThreadLocal<Boolean>()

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

  /** Whether code running now may open a popup of its own component instead of one shown on the frontend. */
  val isComponentPopupAllowed: Boolean get() = componentPopupAllowed.get() == true

  fun <T> allowComponentPopup(action: () -> T): T {
    val outer = componentPopupAllowed.get()
    componentPopupAllowed.set(true)
    try {
      return action()
    }
    finally {
      componentPopupAllowed.set(outer)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
