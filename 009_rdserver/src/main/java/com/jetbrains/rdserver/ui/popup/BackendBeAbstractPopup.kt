package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Component
import java.awt.Window
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.SwingUtilities

/** A popup shown on the frontend of its settings' session, over the host window of the component it is shown for; closed there, it is cancelled. */
open class BackendBeAbstractPopup(private val settings: BePopupSettings, provider: BeListPopupContentProvider<*>?) : JBPopup {
  /**
   * Ids are unique across all popups, so one id keys both the frontend's popup map and the window
   * map.
   */
  val id: Int = ids.incrementAndGet()
  var contentProvider: BeListPopupContentProvider<*>? = provider
    private set
  private var visible = false
  private var lifetime: LifetimeDefinition? = null

  fun setPopupContentProvider(provider: BeListPopupContentProvider<*>) {
    contentProvider = provider
  }

  override fun getContent(): JComponent? = settings.content

  override fun show(owner: Component) {
    // A second show while visible is ignored.
    if (visible) return
    // Listeners hear beforeShown while the popup isn't yet visible; null listeners are skipped.
    settings.popupListeners.forEach { it?.beforeShown(LightweightWindowEvent(this)) }
    visible = true
    // An owner without a window records no popup window.
    SwingUtilities.getWindowAncestor(owner)?.let { popupWindows[settings.session to id] = it }
    val host = BackendPopupModelHost.getInstance(settings.session)
    // The nested lifetime ends on cancel or when the host goes. Its end removes the popup from the
    // frontend.
    lifetime = host.defineNestedLifetime().also { lifetime ->
      settings.content?.let { host.uiModel.bePopups[id] = it.toBeModel(TrackOptions(settings.session, BeConversionContext.POPUP), lifetime) }
      lifetime.onTermination { host.uiModel.bePopups.remove(id) }
      // When the frontend removes this id, the popup is cancelled here. A removal caused by cancel
      // itself finds visible false and returns.
      host.uiModel.bePopups.adviseAddRemove(lifetime) { op, key, _ -> if (key == id && op == AddRemove.Remove) cancel() }
    }
  }

  override fun cancel() {
    if (!visible) return
    // A callback that answers false keeps the popup open.
    if (settings.cancelCallback?.compute() == false) return
    // Visible turns false before the lifetime ends, so the remove advice re-entering cancel()
    // returns early.
    visible = false
    popupWindows.remove(settings.session to id)
    lifetime?.terminate()
    settings.popupListeners.forEach { it?.onClosed(LightweightWindowEvent(this)) }
  }

  override fun isVisible(): Boolean = visible

  override fun dispose() {
    cancel()
  }

  companion object {
    private val ids = AtomicInteger()
    private val popupWindows = ConcurrentHashMap<Pair<ClientAppSession, Int>, Window>()

    /** The host window over which the frontend shows the popup with [id]. */
    fun getPopupWindow(id: Int, session: ClientAppSession): Window? = popupWindows[session to id]
  }
}
