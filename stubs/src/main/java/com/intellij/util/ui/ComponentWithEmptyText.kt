// Stand-in for the host platform's component that shows a text while it is empty.
package com.intellij.util.ui

interface ComponentWithEmptyText {
  val emptyText: StatusText
}
