package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage

class RendererTest {
  private fun painted(renderer: LuxRenderer): Int {
    // A fresh transparent image on each call, so any non-zero pixel was drawn by the renderer.
    val image = BufferedImage(60, 20, BufferedImage.TYPE_INT_ARGB)
    renderer.draw(image.createGraphics())
    return (0 until 60).sumOf { x -> (0 until 20).count { y -> image.getRGB(x, y) != 0 } }
  }

  @Test
  fun `the draw operations of a remote panel are applied on its buffer while the lifetime lives`() {
    val lifetime = LifetimeDefinition()
    val panel = LuxFrontendPanel(1).apply { setSize(60, 20); font = Font(Font.MONOSPACED, Font.PLAIN, 12); foreground = Color.BLACK }
    val graphics = Signal<LxDrawOperation>()
    val renderer = LuxRenderer(lifetime, panel, graphics)
    val applied = ArrayList<LxDrawOperation>()
    renderer.listeners += object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        applied += operation
      }
    }
    // Nothing is painted before the first operation arrives.
    assertEquals(0, painted(renderer))
    val text = LxDrawOperation(LxDrawTextCommand("lux", 2, 15))
    graphics.fire(text)
    assertEquals(listOf(text), applied)
    // Four bytes per pixel: 60 × 20 × 4 = 4800.
    assertEquals(60L * 20 * 4, renderer.bitmapSizeInBytes)
    val drawn = painted(renderer)
    assertTrue(drawn > 0)

    // The buffer follows the new size only after updateRenderer: 80 × 30 × 4 = 9600.
    panel.setSize(80, 30)
    renderer.updateRenderer()
    assertEquals(80L * 30 * 4, renderer.bitmapSizeInBytes)
    // painted reads only the 60 × 20 area, so this compares exactly what was drawn before the
    // resize.
    assertEquals(drawn, painted(renderer), "what was drawn stays when the panel grows")

    lifetime.terminate()
    // Once the lifetime has ended, an operation is neither applied nor reported to listeners.
    graphics.fire(LxDrawOperation(LxDrawTextCommand("more", 30, 15)))
    assertEquals(listOf(text), applied)
  }

  @Test
  fun `the panel adapter has an empty packed table and fails at class init`() {
    // Building the holder initializes its class, and that initialization throws.
    assertThrows<ExceptionInInitializerError> { LuxFrontendComponentHolder(LifetimeDefinition(), LxPanel("panel")) }
  }
}
