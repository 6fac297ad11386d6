// Stand-in for the host platform's service restoring the default settings.
package com.intellij.configurationStore.defaults

import com.intellij.openapi.project.Project

interface DefaultSettingsService {
  fun restoreDefaultSettings(project: Project?)
}
