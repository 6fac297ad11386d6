// Stands in for the host platform's position on the screen lines of an editor.
package com.intellij.openapi.editor

data class VisualPosition(val line: Int, val column: Int, val leansRight: Boolean = false)
