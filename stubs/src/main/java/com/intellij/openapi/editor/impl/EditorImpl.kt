// Stands in for the host platform's text editor: its Swing parts, caret and selection.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.SelectionModel
import com.intellij.openapi.project.Project
import javax.swing.JScrollPane

open class EditorImpl(override val document: Document, override val project: Project?, val editorKind: EditorKind) : Editor {
  val component: EditorComponentImpl = EditorComponentImpl(this)
  val scrollPane: JScrollPane = JScrollPane(component)
  val caretModel: CaretModel = CaretModel()
  val selectionModel: SelectionModel = SelectionModel()

  @Volatile
  var isPaintingSuppressed: Boolean = false
    private set

  fun suppressPainting(suppress: Boolean) {
    isPaintingSuppressed = suppress
  }
}
