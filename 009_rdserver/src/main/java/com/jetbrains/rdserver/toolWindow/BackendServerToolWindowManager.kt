package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeTextModel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.platform.util.idea.LifetimedService
import java.util.concurrent.ConcurrentHashMap

/** The tool windows of a client's project window: each made from its factory and shown on the client. */
class BackendServerToolWindowManager(private val session: ClientProjectSession) : ToolWindowManager(), Disposable {
  private val service = object : LifetimedService() {}
  private val toolWindows = ConcurrentHashMap<String, BackendToolWindow>()
  private val models = ConcurrentHashMap<String, BeToolWindow>()

  /**
   * Volatile, because activation may be read from another thread than the one that set it.
   */
  @Volatile
  private var activeId: String? = null

  /** The host's own tool windows, when the host shows a project window too. */
  var hostManager: ToolWindowManager? = null

  override val toolWindowIds: Array<String> get() = toolWindows.keys.toTypedArray()

  override fun getToolWindow(id: String?): ToolWindow? = toolWindows[id]

  internal fun registerToolWindow(id: String, title: String, position: BeToolWindowPosition, factory: ToolWindowFactory?): BackendToolWindow {
    // Every window starts Hidden; later state changes go to the client through this model.
    val model = BeToolWindow(BeTextModel(title), position, canCloseContents = false, sideTool = false).also { it.state.set(BeToolWindowState.Hidden) }
    // Registering an id again replaces both its model and its window.
    models[id] = model
    // Its lifetime is nested in the service's, so dispose() ends every window's lifetime.
    return BackendToolWindow(id, session, model, factory, service.serviceLifetime.createNested()).also {
      toolWindows[id] = it
      it.init()
    }
  }

  fun isActiveToolWindow(id: String): Boolean = activeId == id

  fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    // Content is created before the model goes to Shown and then Active. Unknown ids change
    // nothing.
    showToolWindow(id)
    models[id]?.state?.set(BeToolWindowState.Active)
    activeId = id
    runnable?.run()
  }

  fun showToolWindow(id: String) {
    toolWindows[id]?.createContentIfNeeded()
    models[id]?.state?.set(BeToolWindowState.Shown)
  }

  fun hideToolWindow(id: String, hideSide: Boolean) {
    models[id]?.state?.set(BeToolWindowState.Hidden)
    // Hiding the active window leaves none active.
    if (activeId == id) activeId = null
  }

  fun unregisterToolWindow(id: String) {
    // Hiding first clears the active id before the entries go.
    hideToolWindow(id, false)
    models.remove(id)
    toolWindows.remove(id)
  }

  fun getHostToolWindow(id: String): ToolWindow? = hostManager?.getToolWindow(id)

  override fun dispose() = service.dispose()

  companion object {
    /** The session's tool-window manager, which the descriptor registers for remote clients in place of the host's. */
    fun getInstance(session: ClientProjectSession): BackendServerToolWindowManager =
      session.getService(ToolWindowManager::class.java) as BackendServerToolWindowManager
  }
}
