package com.jetbrains.rdserver.lux.adapter

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Window
import java.awt.image.BufferedImage

/**
 * Paints a window for the client: drawing goes into a back buffer of the window's size, and [flush] sends the buffer
 * to the client when something was drawn since the last one.
 */
class LuxGraphicsAdapter(val connection: LuxHostConnection, private val model: LxPanel, private val window: Window) {
  var backBuffer: BufferedImage? = null
    private set
  private var drawOperations = 0
  private var color: Color? = null
  private var background: Color? = null
  private var font: Font? = null

  private fun buffer(): BufferedImage {
    // A zero-size window still gets a 1×1 buffer, because BufferedImage rejects sizes of zero.
    val width = window.width.coerceAtLeast(1)
    val height = window.height.coerceAtLeast(1)
    // The buffer is reused while the size matches. After a resize, say from 800×600 to 800×700, a
    // new blank buffer replaces it.
    return backBuffer?.takeIf { it.width == width && it.height == height }
           ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { backBuffer = it }
  }

  /** A graphics drawing into the back buffer; each one counts as drawing to be sent. */
  fun createGraphics(): Graphics2D {
    // Counts even if nothing is drawn with the graphics.
    drawOperations++
    return buffer().createGraphics().apply {
      // Only values set on the adapter are applied. Unset ones keep the graphics defaults.
      this@LuxGraphicsAdapter.color?.let { color = it }
      this@LuxGraphicsAdapter.background?.let { background = it }
      this@LuxGraphicsAdapter.font?.let { font = it }
    }
  }

  /**
   * Does not count as a draw operation.
   */
  fun getFontMetrics(font: Font): FontMetrics = buffer().createGraphics().let { g -> g.getFontMetrics(font).also { g.dispose() } }

  fun setColor(color: Color) {
    this.color = color
  }

  fun setBackground(color: Color) {
    background = color
  }

  fun setFont(font: Font) {
    this.font = font
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration) {
    // The buffer is dropped and remade on the next draw.
    backBuffer = null
  }

  fun drawOperationsCollected(): Int = drawOperations

  fun clear() {
    drawOperations = 0
  }

  fun flush() {
    val buffer = backBuffer ?: return
    // Nothing is sent when nothing was drawn since the last flush or clear.
    if (drawOperations == 0) return
    drawOperations = 0
    model.frames.fire(buffer)
  }

  fun dispose() {
    backBuffer = null
    drawOperations = 0
  }
}
