// Stands in for the host platform's protocol model of a place in an editor's text.
package com.jetbrains.rd.ide.model

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
