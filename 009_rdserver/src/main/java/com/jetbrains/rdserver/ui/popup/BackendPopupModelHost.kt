package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.PopupUiModel
import com.jetbrains.rd.ide.model.popupUiModel
import com.jetbrains.rdserver.core.protocol

/** The popups and balloons of a client's frontend; what is shown for it lives until the host is disposed. */
class BackendPopupModelHost(session: ClientAppSession) : Disposable {
  /**
   * One model per client session, carried by that session's protocol.
   */
  val uiModel: PopupUiModel = session.protocol.popupUiModel

  override fun dispose() {
    // Only balloons are cleared here; popups leave through their own nested lifetimes.
    uiModel.beBalloons.clear()
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.service()
  }
}
