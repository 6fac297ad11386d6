// Stand-in for the host platform's scaled UI metrics of the current theme.
package com.intellij.util.ui

import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
  /** The stand-in does not scale. */
  @JvmStatic
  fun scale(value: Int): Int = value

  /**
   * The width and height are returned as given, while the platform scales them to the UI.
   */
  @JvmStatic
  fun size(width: Int, height: Int): java.awt.Dimension = java.awt.Dimension(width, height)

  object Borders {
    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun emptyTop(top: Int): Border = BorderFactory.createEmptyBorder(top, 0, 0, 0)

    @JvmStatic
    fun emptyRight(right: Int): Border = BorderFactory.createEmptyBorder(0, 0, 0, right)

    @JvmStatic
    fun customLine(color: java.awt.Color, top: Int, left: Int, bottom: Int, right: Int): Border =
      BorderFactory.createMatteBorder(top, left, bottom, right, color)

    @JvmStatic
    fun compound(outside: Border, inside: Border): Border = BorderFactory.createCompoundBorder(outside, inside)
  }

  object CurrentTheme {
    object LicenseDialog {
      @JvmStatic
      fun getSeparatorColor(): java.awt.Color? = javax.swing.UIManager.getColor("Separator.foreground")

      object LicenseServer {
        @JvmStatic
        fun getSeparatorColor(): java.awt.Color? = javax.swing.UIManager.getColor("Separator.foreground")
      }
    }

    object StatusBar {
      object Widget {
        @JvmStatic
        fun borderName(): String = "StatusBar.Widget.border"

        @JvmStatic
        fun iconBorderName(): String = "StatusBar.Widget.iconBorder"
      }
    }

    object Validator {
      @JvmStatic
      fun warningBackgroundColor(): java.awt.Color = java.awt.Color(0xF5E6C4)
    }

    object MainToolbar {
      object Dropdown {
        @JvmStatic
        fun borderInsets(): Insets = Insets(3, 8, 3, 8)
      }

      object Button {
        @JvmStatic
        fun hoverArc(): JBValue = JBValue(8f)
      }
    }
  }
}
