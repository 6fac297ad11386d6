/*
 * Wraps deleting one snapshot's settings file as a suspending function of a CoroutineScope, usable
 * wherever such a coroutine block is expected.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Удаляет файл настроек из снимка (IDE: [FileBasedSettingsSyncApi.deleteSettingsFile]).
 */
internal class FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x5(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
  private val snapshot: SettingsFileSnapshot,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Only the snapshot's file is passed; the scope argument goes unused.
    fileBasedSettingsSyncApi.deleteSettingsFile(snapshot.file)
  }
}
