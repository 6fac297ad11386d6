package com.jetbrains.rdserver.externalSystem

import com.intellij.openapi.components.service
import com.intellij.openapi.externalSystem.autoimport.ExternalSystemProjectNotificationAware
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells the frontend whether the build-system reload notification shows. */
class BackendExternalSystemNotificationAwareHost(private val scope: CoroutineScope) {
  /**
   * Starts hidden. The frontend sees whatever value was set last.
   */
  val notificationVisible = Property(false)

  fun sendChange(isVisible: Boolean) = notificationVisible.set(isVisible)

  /** The application's listener of the host's reload notification (registered in plugin.xml). */
  class Listener : ExternalSystemProjectNotificationAware.Listener {
    override fun onNotificationChanged(isVisible: Boolean) {
      // The host is an application service, so every listener call reaches the same property.
      val host = service<BackendExternalSystemNotificationAwareHost>()
      // The work is handed to the host's scope, so the listener returns without waiting for it.
      host.scope.launch(block = BackendExternalSystemNotificationAwareHostListenerOnNotificationChangedClosure1x1(host, isVisible))
    }
  }
}
