package com.jetbrains.thinclient.editors

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.thinclient.settings.fileBasedSync.FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Tells, once a project opens, which settings files came from the backend. */
class ThinClientStartupActivity : ProjectActivity {
  /**
   * coroutineScope waits for the launched child, so execute returns only after that child
   * finishes.
   */
  override suspend fun execute(project: Project) = coroutineScope {
    launch(block = ThinClientStartupActivityExecuteClosure3(project, this@ThinClientStartupActivity))
    Unit
  }

  fun notifyAboutImportedConfigs(project: Project) {
    val imported = FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1.imported
    // Nothing is shown when no settings files were imported.
    if (imported.isEmpty()) return
    Notification("Settings sync", "Settings imported from the backend: " + imported.joinToString(), NotificationType.INFORMATION).notify(project)
  }
}
