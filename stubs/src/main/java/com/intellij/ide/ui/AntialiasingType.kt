// Stand-in for the host platform's text antialiasing setting: the rendering hint of the UI or of the editor.
package com.intellij.ide.ui

import java.awt.RenderingHints

object AntialiasingType {
  /**
   * Never gives OFF, unlike the platform, where antialiasing can be switched off.
   */
  @JvmStatic
  fun getKeyForCurrentScope(inEditor: Boolean): Any = RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB.takeIf { inEditor && UISettings.editorLcdText }
    ?: RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}
