// Stand-in for the host platform's UI helpers: a mnemonic is marked by '&' before its character.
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

  /** The index of the mnemonic's '&', or -1 without one. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int {
    val index = text.indexOf('&')
    return if (index >= 0 && index + 1 < text.length) index else -1
  }

  @JvmStatic
  fun removeMnemonic(text: String): String {
    val index = getDisplayMnemonicIndex(text)
    return if (index < 0) text else text.removeRange(index, index + 1)
  }
}
