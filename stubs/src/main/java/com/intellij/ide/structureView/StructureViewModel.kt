// Stand-in for the host platform's structure view model of a file: its tree of elements.
package com.intellij.ide.structureView

interface StructureViewModel {
  val root: StructureViewTreeElement
}
