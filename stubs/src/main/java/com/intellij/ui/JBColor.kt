// Stand-in for the host platform's theme colors, taken from the look and feel.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

class JBColor(color: Color) : Color(color.rgb, true) {
  companion object {
    @JvmField
    val MAGENTA: Color = JBColor(Color.MAGENTA)

    @JvmField
    val PanelBackground: Color = UIManager.getColor("Panel.background") ?: Color(0xF2F2F2)

    @JvmStatic
    fun namedColor(name: String, default: Color): Color = UIManager.getColor(name) ?: default

    @JvmStatic
    fun background(): Color = UIManager.getColor("Panel.background") ?: Color.WHITE

    @JvmStatic
    fun foreground(): Color = UIManager.getColor("Label.foreground") ?: Color.BLACK
  }
}
