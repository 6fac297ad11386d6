// Stand-in for the host platform's application lifecycle events.
package com.intellij.ide

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}
}
