package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.components.service
import javax.swing.JComponent

/** The backend settings pages of a session; their views live until the session's settings are disposed of. */
class ThinClientRemoteSettingsManager : Disposable {
  /**
   * One cache per project, with null as a valid key, created on first request.
   */
  private val caches = HashMap<Project?, DirectTransferComponentsCache>()

  @Synchronized
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.getOrPut(project) { DirectTransferComponentsCache(CACHED_VIEWS) }

  // the pages' lifetimes nested in the manager end when the host disposes of it
  override fun dispose() {}

  /**
   * The views of the pages shown last, kept while the settings editor switches pages; a view pushed out asks its page
   * to dispose of it (unless the page shows it).
   */
  class DirectTransferComponentsCache(private val capacity: Int) {
    private val views = LinkedHashMap<JComponent, () -> Unit>()

    @Synchronized
    fun putAsFirst(view: JComponent, onEvicted: () -> Unit) {
      // Removing first moves a view that is put again to the newest end, because overwriting a key
      // keeps its old insertion position.
      views.remove(view)
      views[view] = onEvicted
      // The oldest view is evicted: with capacity 8, a ninth distinct view pushes out the first
      // one.
      val evicted = if (views.size > capacity) views.entries.first().also { views.remove(it.key) } else null
      // The callback of the evicted view runs while the lock is still held.
      evicted?.value?.invoke()
    }

    @Synchronized
    fun remove(view: JComponent) {
      // Removing a view does not call its callback.
      views.remove(view)
    }

    @Synchronized
    operator fun contains(view: JComponent): Boolean = view in views
  }

  companion object {
    private const val CACHED_VIEWS = 8

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager = session.service()
  }
}
