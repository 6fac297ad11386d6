package com.jetbrains.rdserver.externalSystem

import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells the frontend whether the build-system reload notification shows. */
class BackendExternalSystemNotificationAwareHost(private val scope: CoroutineScope) {
  val notificationVisible = Property(false)

  fun sendChange(isVisible: Boolean) = notificationVisible.set(isVisible)

  inner class Listener {
    fun onNotificationChanged(isVisible: Boolean) {
      scope.launch(block = BackendExternalSystemNotificationAwareHostListenerOnNotificationChangedClosure1x1(this@BackendExternalSystemNotificationAwareHost, isVisible))
    }
  }
}
