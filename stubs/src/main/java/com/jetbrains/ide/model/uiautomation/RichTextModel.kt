// Stands in for the host platform's protocol model of a styled text: its parts, each with its colour.
package com.jetbrains.ide.model.uiautomation

data class RichTextModel(val parts: List<Part>) {
  data class Part(val text: String, val foreground: Int?)
}
