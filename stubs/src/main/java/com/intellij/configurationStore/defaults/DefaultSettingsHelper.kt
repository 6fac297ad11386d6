// Stand-in for the host platform's local restore of the default settings: it counts the restores it is asked for.
package com.intellij.configurationStore.defaults

import com.intellij.openapi.project.Project
import java.util.concurrent.atomic.AtomicInteger

object DefaultSettingsHelper {
  val restores = AtomicInteger()

  @JvmStatic
  fun restoreDefaultSettings(project: Project?) {
    restores.incrementAndGet()
  }
}
