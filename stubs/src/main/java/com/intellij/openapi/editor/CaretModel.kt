// Stands in for the host platform's caret of an editor: its offset.
package com.intellij.openapi.editor

class CaretModel {
  var offset: Int = 0
    private set

  fun moveToOffset(offset: Int) {
    this.offset = offset
  }
}
