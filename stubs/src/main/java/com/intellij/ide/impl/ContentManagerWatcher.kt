// Stand-in for the host platform's watcher that hides a tool window when its last content is removed.
package com.intellij.ide.impl

import com.intellij.openapi.wm.ToolWindow
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener

object ContentManagerWatcher {
  @JvmStatic
  fun watchContentManager(toolWindow: ToolWindow, contentManager: ContentManager) {
    toolWindow.isAvailable = contentManager.contents.isNotEmpty()
    contentManager.addContentManagerListener(object : ContentManagerListener {
      override fun contentAdded(content: Content) { toolWindow.isAvailable = true }
      override fun contentRemoved(content: Content) { toolWindow.isAvailable = contentManager.contents.isNotEmpty() }
    })
  }
}
