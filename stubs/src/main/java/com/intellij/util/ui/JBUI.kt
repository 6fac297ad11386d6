// Stand-in for the host platform's scaled UI metrics of the current theme.
package com.intellij.util.ui

import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
  /** The stand-in does not scale. */
  @JvmStatic
  fun scale(value: Int): Int = value

  @JvmStatic
  fun size(width: Int, height: Int): java.awt.Dimension = java.awt.Dimension(width, height)

  object Borders {
    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun emptyTop(top: Int): Border = BorderFactory.createEmptyBorder(top, 0, 0, 0)
  }

  object CurrentTheme {
    object LicenseDialog {
      object LicenseServer {
        @JvmStatic
        fun getSeparatorColor(): java.awt.Color? = javax.swing.UIManager.getColor("Separator.foreground")
      }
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
