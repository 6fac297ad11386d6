// Stand-in for the host platform's listener of a tool window's contents.
package com.intellij.ui.content

interface ContentManagerListener {
  fun contentAdded(content: Content) {}
  fun contentRemoved(content: Content) {}
  fun selectionChanged(content: Content) {}
}
