package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/** Tells the host the panel's place on the screen when it is put into another parent, while the lifetime lives. */
class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    // Only parent changes count, and only while the panel is showing, because a screen position
    // exists only then. Once the lifetime is dead, every event is ignored.
    if (lifetime.isAlive && e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() != 0L && panel.isShowing) {
      panel.adapter?.updatePositionForModel()
    }
  }
}
