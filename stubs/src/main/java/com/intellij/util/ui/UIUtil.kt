// Stand-in for the host platform's UI helpers: a mnemonic is marked by '&' before its character.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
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

  @JvmStatic
  fun setCursor(component: Component, cursor: java.awt.Cursor?) {
    if (component.cursor != cursor) component.cursor = cursor
  }

  /** The index of the mnemonic's '&', or -1 without one. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int {
    val index = text.indexOf('&')
    return if (index >= 0 && index + 1 < text.length) index else -1
  }

  @JvmStatic
  fun uiTraverser(component: Component): JBTreeTraverser<Component> =
    JBTreeTraverser(component) { (it as? Container)?.components?.asList().orEmpty() }

  @JvmStatic
  fun layoutRecursively(component: Component) {
    if (component !is Container) return
    component.doLayout()
    component.components.forEach { layoutRecursively(it) }
  }

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)

  @JvmStatic
  fun removeMnemonic(text: String): String {
    val index = getDisplayMnemonicIndex(text)
    return if (index < 0) text else text.removeRange(index, index + 1)
  }
}
