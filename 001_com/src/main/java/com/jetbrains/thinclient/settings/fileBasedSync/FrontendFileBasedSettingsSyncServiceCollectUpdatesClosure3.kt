/*
 * Wraps a settings sync API object as a suspend function of a coroutine scope which, when invoked,
 * collects the stream of settings file updates that the API returns.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

internal class FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3(
  internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each emitted update goes to one shared collector object, and the call suspends until the
    // stream completes or the coroutine is cancelled.
    fileBasedSettingsSyncApi.getSettingsFileUpdates().collect(FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1)
  }
}
