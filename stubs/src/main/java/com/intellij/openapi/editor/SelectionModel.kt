// Stands in for the host platform's selection of an editor.
package com.intellij.openapi.editor

class SelectionModel {
  var selectionStart: Int = 0
    private set
  var selectionEnd: Int = 0
    private set

  fun setSelection(start: Int, end: Int) {
    selectionStart = start
    selectionEnd = end
  }
}
