// Stand-in for the host platform's hyperlinks of a console editor.
package com.intellij.execution.impl

import com.intellij.openapi.editor.impl.DocumentImpl

object EditorHyperlinkSupport {
  @JvmStatic
  fun getLineText(document: DocumentImpl, lineNumber: Int, includeEol: Boolean): String =
    document.text.substring(document.getLineStartOffset(lineNumber), if (includeEol) document.getLineEndOffsetWithEol(lineNumber) else document.getLineEndOffset(lineNumber))
}
