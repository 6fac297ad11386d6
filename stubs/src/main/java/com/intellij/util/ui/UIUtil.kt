// Stand-in for the host platform's UI helpers.
package com.intellij.util.ui

import java.awt.Font
import javax.swing.SwingUtilities

object UIUtil {
  /** The stand-in has no fallback fonts: the font is used as it is. */
  @JvmStatic
  fun getFontWithFallback(font: Font): Font = font

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}
