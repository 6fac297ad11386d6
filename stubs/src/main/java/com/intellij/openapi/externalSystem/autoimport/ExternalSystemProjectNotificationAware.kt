// Stand-in for the host platform's notification that a build system's project changed and can be reloaded; its
// listeners learn when the notification shows or hides.
package com.intellij.openapi.externalSystem.autoimport

interface ExternalSystemProjectNotificationAware {
  interface Listener {
    fun onNotificationChanged(isVisible: Boolean) {}
  }
}
