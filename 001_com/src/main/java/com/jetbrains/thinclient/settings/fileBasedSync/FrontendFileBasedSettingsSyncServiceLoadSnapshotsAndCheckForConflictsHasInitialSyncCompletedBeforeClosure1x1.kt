/*
 * Adapts the API's check of whether an initial sync completed before into a suspend function of a
 * coroutine scope that returns the API's Boolean unchanged.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsHasInitialSyncCompletedBeforeClosure1x1(
  internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
) : suspend (CoroutineScope) -> Boolean {
  /**
   * The scope argument is not used, and any exception from the API call reaches the caller.
   */
  override suspend fun invoke(scope: CoroutineScope): Boolean =
    fileBasedSettingsSyncApi.hasInitialSyncCompletedBefore()
}
