package com.jetbrains.thinclient.settings.fileBasedSync

import com.intellij.openapi.application.PathManager
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.SettingsFileUpdate
import kotlinx.coroutines.flow.FlowCollector
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap

/** Applies a change of a backend settings file to the local settings folder (empty content: the file is deleted). */
internal object FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1 : FlowCollector<SettingsFileUpdate> {
  /** The settings files written from the backend and not deleted since. */
  val imported: MutableSet<String> = ConcurrentHashMap.newKeySet()

  override suspend fun emit(value: SettingsFileUpdate) {
    val configDir = PathManager.getConfigDir().normalize()
    val file = configDir.resolve(value.file).normalize()
    // A name resolving outside the config folder, such as "../x", is ignored: nothing is written
    // or deleted.
    if (!file.startsWith(configDir)) return
    if (value.content.isEmpty()) {
      Files.deleteIfExists(file)
      imported -= value.file
    }
    else {
      // Creates missing parent folders first, since the name may include subfolders.
      Files.createDirectories(file.parent)
      Files.write(file, value.content)
      imported += value.file
    }
  }
}
