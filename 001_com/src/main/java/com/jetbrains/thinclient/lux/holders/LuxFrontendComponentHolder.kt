package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** A remote panel shown in the client: its Swing component and the adapter binding it to the model. */
class LuxFrontendComponentHolder(lifetime: Lifetime, model: LxPanel) {
  val component: LuxFrontendPanel = LuxFrontendPanel(model.rdid)
  val panel: LuxFrontendPanelAdapter = LuxFrontendPanelAdapter(lifetime, component, model)

  init {
    // Set once both objects exist. The panel paints through its adapter, so until then
    // paintComponent draws nothing.
    component.adapter = panel
  }
}
