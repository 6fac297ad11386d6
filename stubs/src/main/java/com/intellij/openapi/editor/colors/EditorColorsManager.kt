// Stand-in for the host platform's colour schemes: the global one.
package com.intellij.openapi.editor.colors

open class EditorColorsManager {
  @Volatile
  var globalScheme: EditorColorsScheme = EditorColorsScheme()

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<EditorColorsListener> = com.intellij.util.messages.Topic("editor colors", EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
