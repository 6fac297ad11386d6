// Stand-in for the host platform's editor color schemes: the global one uses the JDK's monospaced font.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic
import java.awt.Font

class EditorColorsManager {
  @Volatile
  var globalScheme: EditorColorsScheme = EditorColorsScheme(FontPreferences(Font.MONOSPACED, 13f, null, null))

  companion object {
    @JvmField
    val TOPIC: Topic<EditorColorsListener> = Topic("editor colors", EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
