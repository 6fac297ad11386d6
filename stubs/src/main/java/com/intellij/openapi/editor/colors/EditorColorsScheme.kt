// Stand-in for the host platform's editor color scheme: its font preferences.
package com.intellij.openapi.editor.colors

class EditorColorsScheme(val fontPreferences: FontPreferences)
