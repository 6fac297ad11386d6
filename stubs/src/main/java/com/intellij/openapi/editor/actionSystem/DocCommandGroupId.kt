// Stand-in for the host platform's command group of a document's edits.
package com.intellij.openapi.editor.actionSystem

import com.intellij.openapi.editor.Document

class DocCommandGroupId private constructor(val document: Document) {
  companion object {
    @JvmStatic
    fun noneGroupId(document: Document): DocCommandGroupId = DocCommandGroupId(document)
  }
}
