package com.jetbrains.thinclient.settings.defaults

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

/** The controller restores the default settings on the UI thread. */
internal class ThinClientDefaultSettingsServiceRestoreDefaultSettingsClosure(private val project: Project?) : suspend (CoroutineScope) -> Unit {
  /**
   * A null project is passed on to the helper as it is.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    DefaultSettingsHelper.restoreDefaultSettings(project)
  }
}
