// Stand-in for the host platform's element of a structure view tree.
package com.intellij.ide.structureView

interface StructureViewTreeElement {
  val presentableText: String
  val children: List<StructureViewTreeElement>
}
