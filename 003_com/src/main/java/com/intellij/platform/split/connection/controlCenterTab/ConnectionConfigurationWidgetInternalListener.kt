package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic

interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    // Subscribers receive onStateChanged through this message-bus topic.
    val TOPIC = Topic("connection configuration widget", ConnectionConfigurationWidgetInternalListener::class.java)
  }
}
