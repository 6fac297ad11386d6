// Stand-in for the host platform's mapping of AWT text rendering hints to the remote-UI model and back.
@file:JvmName("FontHints")
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.RenderingHints

/** The remote-UI antialiasing modes: 0 off, 1 grayscale, 2 subpixel. */
fun textAntiAliasingHintToLx(hint: Any?): Int = when (hint) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP -> 1
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR,
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR -> 2
  else -> 0
}

fun Int.toAwtHint(): Any = when (this) {
  1 -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  2 -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
  else -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
}

fun fractionalMetricsEnabled(hint: Any?): Boolean = hint == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
