// Stands in for the host platform's status-bar progress panel: the client property marking its placeholder balloon.
package com.intellij.openapi.wm.impl.status

class InfoAndProgressPanel {
  companion object {
    @JvmField
    val FAKE_BALLOON: Any = "InfoAndProgressPanel.fakeBalloon"
  }
}
