// Stands in for the host platform's image helpers.
package com.intellij.util.ui

import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

object ImageUtil {
  /**
   * The graphics configuration is ignored here, while the platform makes a HiDPI-scaled image for
   * it.
   */
  @JvmStatic
  fun createImage(gc: GraphicsConfiguration?, width: Int, height: Int, type: Int): BufferedImage = BufferedImage(width, height, type)
}
