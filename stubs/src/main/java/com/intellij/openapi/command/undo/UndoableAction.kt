// Stand-in for the host platform's undoable action.
package com.intellij.openapi.command.undo

interface UndoableAction {
  val affectedDocuments: Array<DocumentReference?>?
  val isGlobal: Boolean
  fun undo()
  fun redo()
}
