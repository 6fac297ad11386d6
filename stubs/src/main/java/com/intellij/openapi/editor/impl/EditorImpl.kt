// Stands in for the host platform's text editor: its Swing parts, caret and selection.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.SelectionModel
import com.intellij.openapi.project.Project
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import java.awt.Point
import javax.swing.JScrollPane

open class EditorImpl(override val document: Document, override val project: Project?, val editorKind: EditorKind) : Editor, UserDataHolder {
  private val userData = java.util.concurrent.ConcurrentHashMap<Key<*>, Any>()
  val component: EditorComponentImpl = EditorComponentImpl(this)
  val scrollPane: JScrollPane = JScrollPane(component)
  val caretModel: CaretModel = CaretModel()
  val selectionModel: SelectionModel = SelectionModel()

  @Volatile
  var isPaintingSuppressed: Boolean = false
    private set

  /**
   * Fixed sizes; the platform takes the line height from the editor's font.
   */
  val lineHeight: Int = 16
  val charWidth: Int = 8

  @Suppress("UNCHECKED_CAST")
  override fun <T> getUserData(key: Key<T>): T? = userData[key] as T?

  override fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }

  /** The stand-in has no folding or soft wraps: visual and logical positions are the same. */
  fun visualToLogicalPosition(position: VisualPosition): LogicalPosition = LogicalPosition(position.line, position.column, position.leansRight)

  fun xyToLogicalPosition(point: Point): LogicalPosition = LogicalPosition(point.y / lineHeight, point.x / charWidth)

  fun suppressPainting(suppress: Boolean) {
    isPaintingSuppressed = suppress
  }
}
