// Stands in for the host platform's position in the document lines of an editor.
package com.intellij.openapi.editor

data class LogicalPosition(val line: Int, val column: Int, val leansForward: Boolean = false)
