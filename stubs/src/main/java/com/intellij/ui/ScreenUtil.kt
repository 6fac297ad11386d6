// Stands in for the host platform's screen helper.
package com.intellij.ui

import java.awt.GraphicsEnvironment
import java.awt.Rectangle

object ScreenUtil {
  /** Moves and shrinks the bounds to lie on the screen that holds most of them. */
  @JvmStatic
  fun fitToScreen(bounds: Rectangle) {
    if (GraphicsEnvironment.isHeadless()) return
    val screen = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.bounds }
      .maxByOrNull { it.intersection(bounds).let { i -> if (i.isEmpty) 0L else i.width.toLong() * i.height } } ?: return
    bounds.width = bounds.width.coerceAtMost(screen.width)
    bounds.height = bounds.height.coerceAtMost(screen.height)
    bounds.x = bounds.x.coerceIn(screen.x, screen.x + screen.width - bounds.width)
    bounds.y = bounds.y.coerceIn(screen.y, screen.y + screen.height - bounds.height)
  }
}
