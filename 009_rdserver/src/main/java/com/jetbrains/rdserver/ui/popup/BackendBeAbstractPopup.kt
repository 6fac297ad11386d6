package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import java.awt.Window
import java.util.concurrent.ConcurrentHashMap

/** A popup shown on a client. */
open class BackendBeAbstractPopup {
  companion object {
    private val popupWindows = ConcurrentHashMap<Pair<ClientAppSession, Int>, Window>()

    /** The host window of the popup the client shows under [id]. */
    fun getPopupWindow(id: Int, session: ClientAppSession): Window? = popupWindows[session to id]
  }
}
