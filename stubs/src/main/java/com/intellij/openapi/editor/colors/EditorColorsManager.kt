// Stand-in for the host platform's colour schemes: the global one.
package com.intellij.openapi.editor.colors

open class EditorColorsManager {
  val globalScheme = EditorColorsScheme()

  companion object {
    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
