// Stand-in for the host platform's icons: empty icons of the usual size.
package com.intellij.icons

import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

object AllIcons {
  object Debugger {
    @JvmField
    val Console: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))
  }

  object General {
    @JvmField
    val ContextHelp: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))
  }

  object Toolwindows {
    @JvmField
    val ToolWindowProject: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))
  }
}
