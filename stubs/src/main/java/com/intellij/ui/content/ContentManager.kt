// Stand-in for the host platform's manager of a tool window's contents.
package com.intellij.ui.content

import javax.swing.JComponent

interface ContentManager {
  val component: JComponent
  val selectedContent: Content?
  val contents: List<Content>

  fun addContent(content: Content)
  fun removeContent(content: Content)
  fun setSelectedContent(content: Content)
  fun addContentManagerListener(listener: ContentManagerListener)
}
