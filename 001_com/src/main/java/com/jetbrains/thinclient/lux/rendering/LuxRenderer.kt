package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Transparency
import java.awt.image.BufferedImage
import java.awt.image.DataBuffer
import java.util.concurrent.CopyOnWriteArrayList

/** Applies the draw operations of a remote panel on a buffer of the panel's size, and paints the buffer on the panel. */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, graphics: Signal<LxDrawOperation>) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  private var buffer: BufferedImage? = null
  private var bufferConfiguration: GraphicsConfiguration? = null

  init {
    // Operations are applied for as long as the lifetime lives. The buffer is read and swapped
    // only under the lock on this.
    graphics.advise(lifetime, ::apply)
  }

  val bitmapSizeInBytes: Long
    get() = synchronized(this) {
      // Returns 0 before the first buffer exists.
      val data = buffer?.raster?.dataBuffer ?: return 0
      // Elements × banks × bits per element / 8. For example, a 100×50 int ARGB buffer gives 5000
      // × 1 × 32 / 8 = 20000 bytes.
      data.size.toLong() * data.numBanks * DataBuffer.getDataTypeSize(data.dataType) / 8
    }

  /** Makes the buffer fit the panel's size and screen, keeping what is drawn, and repaints the panel. */
  fun updateRenderer() {
    val width = panel.width
    val height = panel.height
    // A panel that has not been laid out has no size, and images need positive dimensions, so the
    // old buffer is kept.
    if (width <= 0 || height <= 0) return
    synchronized(this) {
      val old = buffer
      val configuration = panel.graphicsConfiguration
      // The buffer is rebuilt only when the size or the screen changes. Old content is copied at
      // the top-left, clipped or padded with transparency.
      if (old == null || old.width != width || old.height != height || configuration != bufferConfiguration) {
        val image = configuration?.createCompatibleImage(width, height, Transparency.TRANSLUCENT)
                    ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        if (old != null) {
          image.createGraphics().apply { drawImage(old, 0, 0, null); dispose() }
        }
        buffer = image
        bufferConfiguration = configuration
      }
    }
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    synchronized(this) { buffer }?.let { g.drawImage(it, 0, 0, null) }
  }

  private fun apply(operation: LxDrawOperation) {
    // An operation that arrives before any buffer exists creates one. If the panel still has no
    // size, the operation is dropped.
    if (synchronized(this) { buffer } == null) updateRenderer()
    synchronized(this) {
      val g = buffer?.createGraphics() ?: return
      try {
        g.font = panel.font
        g.color = panel.foreground
        when (val command = operation.command) {
          is LxDrawTextCommand -> g.drawString(command.text, command.x, command.y)
        }
      }
      finally {
        g.dispose()
      }
    }
    // Listeners and the repaint run after the lock is released.
    listeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
    panel.repaint()
  }
}
