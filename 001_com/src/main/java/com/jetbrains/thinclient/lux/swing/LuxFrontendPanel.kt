package com.jetbrains.thinclient.lux.swing

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import java.awt.Graphics
import javax.swing.JComponent

/** A panel of the host's remote UI shown in the client, painted by its adapter. */
open class LuxFrontendPanel(val luxId: Long) : JComponent() {
  var adapter: LuxFrontendPanelAdapter? = null

  override fun paintComponent(g: Graphics) {
    // With no adapter set, nothing is painted, and no background is filled here either.
    adapter?.paintComponent(g)
  }

  /** Told of each change of the panel received from the host and sent to it. */
  interface LuxComponentSignalListener {
    fun signalReceived(signalName: String, signalValue: Any)

    fun signalSent(signalName: String, signalValue: Any?)
  }
}
