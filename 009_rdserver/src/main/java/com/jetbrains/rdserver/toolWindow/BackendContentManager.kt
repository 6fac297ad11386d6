package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.Disposable
import com.intellij.openapi.wm.ToolWindow
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/** The contents of a client's tool window: one shows at a time. */
class BackendContentManager(private val toolWindow: ToolWindow) : ContentManager, Disposable {
  private class ContentPanel : JPanel(BorderLayout()), ComponentWithEmptyText {
    override val emptyText = StatusText()
  }

  private val panel = ContentPanel()
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()
  /**
   * Copy-on-write lists let callers iterate while content is added or removed.
   */
  override val contents: MutableList<Content> = CopyOnWriteArrayList()
  override var selectedContent: Content? = null
    private set

  override val component: JComponent get() = panel

  override fun addContent(content: Content) {
    contents.add(content)
    listeners.forEach { it.contentAdded(content) }
    // The first content added becomes selected; later ones show only once selected.
    if (selectedContent == null) setSelectedContent(content)
  }

  override fun removeContent(content: Content) {
    // Content that isn't held is ignored, and no listener hears of it.
    if (!contents.remove(content)) return
    if (selectedContent == content) {
      selectedContent = null
      panel.removeAll()
      // Listeners hear selectionChanged for the next content before contentRemoved. With nothing
      // left, the panel stays empty.
      contents.firstOrNull()?.let { setSelectedContent(it) }
    }
    listeners.forEach { it.contentRemoved(content) }
  }

  override fun setSelectedContent(content: Content) {
    selectedContent = content
    // The panel only ever holds the selected content's component.
    panel.removeAll()
    panel.add(content.component, BorderLayout.CENTER)
    listeners.forEach { it.selectionChanged(content) }
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    // Listeners still hear each removal, since they are cleared only after all are gone.
    contents.toList().forEach { removeContent(it) }
    listeners.clear()
  }
}
