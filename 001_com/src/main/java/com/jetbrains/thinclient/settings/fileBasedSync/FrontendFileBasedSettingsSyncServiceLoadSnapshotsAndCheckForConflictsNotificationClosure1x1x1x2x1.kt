/*
 * Adapts the API's settings backup call into a suspend function of a coroutine scope that yields
 * the String the API returns.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsNotificationClosure1x1x1x2x1(
  internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
) : suspend (CoroutineScope) -> String {
  /**
   * The scope is ignored, so the call runs in the invoking coroutine's context.
   */
  override suspend fun invoke(scope: CoroutineScope): String = fileBasedSettingsSyncApi.createSettingsBackup()
}
