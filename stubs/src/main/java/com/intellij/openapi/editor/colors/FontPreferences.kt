// Stand-in for the host platform's editor font preferences.
package com.intellij.openapi.editor.colors

class FontPreferences(val fontFamily: String, private val size: Float, val regularSubFamily: String?, val boldSubFamily: String?) {
  /**
   * The family is ignored; the platform keeps a size per family.
   */
  fun getSize2D(fontFamily: String): Float = size
}
