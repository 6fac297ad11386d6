// Stand-in for the host platform's application lifecycle events.
package com.intellij.ide

import com.intellij.util.messages.Topic

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}

  fun appStarted() {}

  companion object {
    @JvmField
    val TOPIC: Topic<AppLifecycleListener> = Topic("AppLifecycleListener", AppLifecycleListener::class.java)
  }
}
