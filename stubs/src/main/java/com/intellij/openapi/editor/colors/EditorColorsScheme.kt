// Stand-in for the host platform's colour scheme: text attributes by key, and its font preferences.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.util.concurrent.ConcurrentHashMap

open class EditorColorsScheme(val fontPreferences: FontPreferences = FontPreferences(java.awt.Font.MONOSPACED, 13f, null, null)) {
  private val attributes = ConcurrentHashMap<TextAttributesKey, TextAttributes>()

  fun getAttributes(key: TextAttributesKey): TextAttributes? = attributes[key]

  fun setAttributes(key: TextAttributesKey, value: TextAttributes) {
    attributes[key] = value
  }
}
