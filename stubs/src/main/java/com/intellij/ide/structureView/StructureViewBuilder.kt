// Stand-in for the host platform's builder of a file's structure view model.
package com.intellij.ide.structureView

import com.intellij.openapi.fileEditor.FileEditor

fun interface StructureViewBuilder {
  fun createStructureViewModel(editor: FileEditor): StructureViewModel
}
