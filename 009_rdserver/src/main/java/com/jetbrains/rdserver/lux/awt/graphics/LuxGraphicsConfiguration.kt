package com.jetbrains.rdserver.lux.awt.graphics

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.Transparency
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** A screen of the client: its bounds and scale. */
class LuxGraphicsConfiguration(val model: LxGraphicsConfigurationModel) : GraphicsConfiguration() {
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_RASTER_SCREEN
    // The id comes from the screen's origin, so two screens at the same origin share an id.
    override fun getIDstring(): String = "lux:${model.x},${model.y}"
    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device

  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()

  /**
   * A non-opaque request gets the same default RGB model as getColorModel().
   */
  override fun getColorModel(transparency: Int): ColorModel = if (transparency == Transparency.OPAQUE) ColorModel.getRGBdefault() else colorModel

  /**
   * At scale 2.0, 100 user units map to 200 device pixels.
   */
  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(model.scale, model.scale)

  override fun getNormalizingTransform(): AffineTransform = AffineTransform()

  override fun getBounds(): Rectangle = Rectangle(model.x, model.y, model.width, model.height)

  /**
   * Configurations are equal when their models are equal, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean = other is LuxGraphicsConfiguration && other.model == model

  override fun hashCode(): Int = model.hashCode()
}
