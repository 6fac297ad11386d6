package com.jetbrains.codeWithMe.model

/** What font metrics depend on: the font, the monitor scale and the rendering hints. */
class FontMetricsKey(val fontType: FontType, val style: Int, val fontSize: Float, monitorScale: Float, val antiAliasing: Int,
                     val fractionalMetrics: Boolean) {
  /**
   * Widened to Double, so equality and hashing compare the stored Double, not the Float argument.
   */
  val monitorScale: Double = monitorScale.toDouble()

  /**
   * equals, hashCode and toString all read this list, so a property left out of it is ignored by
   * all three.
   */
  private val parts: List<Any> get() = listOf(fontType, style, fontSize, monitorScale, antiAliasing, fractionalMetrics)

  override fun equals(other: Any?): Boolean = other is FontMetricsKey && other.parts == parts

  override fun hashCode(): Int = parts.hashCode()

  override fun toString(): String = parts.toString()
}
