package com.jetbrains.thinclient.settings.fileBasedSync

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Keeps the frontend's settings files in step with the backend's: a first sync, then the backend's updates. */
class FrontendFileBasedSettingsSyncService(private val scope: CoroutineScope) {
  companion object {
    // obfuscator guard: non-zero keeps the strategy providers on their real path
    @JvmStatic
    var state: Int = 1

    private val LOG = logger<FrontendFileBasedSettingsSyncService>()
  }

  /**
   * Runs in the service's scope, so collecting ends when that scope is cancelled.
   */
  fun collectUpdates(api: FileBasedSettingsSyncApi): Job =
    scope.launch(block = FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3(api))

  /** Unless done before, backs up the backend's settings when they conflict with the local ones, then syncs each file. */
  suspend fun performInitialSync(api: FileBasedSettingsSyncApi, snapshots: List<SettingsFileSnapshot>,
                                 provider: InitialSyncStrategyProvider = CommonInitialSyncStrategyProvider): Unit = coroutineScope {
    // Once an earlier initial sync has completed, returns at once, writing nothing.
    if (FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsHasInitialSyncCompletedBeforeClosure1x1(api)(this)) return@coroutineScope
    // A conflict needs content on both sides that differs; an empty side counts as no conflict.
    if (snapshots.any { it.localContent.isNotEmpty() && it.remoteContent.isNotEmpty() && !it.localContent.contentEquals(it.remoteContent) }) {
      LOG.info("Backend settings backed up to " + FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsNotificationClosure1x1x1x2x1(api)(this))
    }
    // Each file's strategy is applied in list order; NOT_REQUIRED leaves the file as it is.
    for (snapshot in snapshots) {
      when (provider.getStrategy(snapshot)) {
        InitialSyncStrategy.NOT_REQUIRED -> {}
        InitialSyncStrategy.DELETE_ON_BACKEND -> FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x5(api, snapshot)(this)
        InitialSyncStrategy.COPY_TO_BACKEND -> api.writeSettingsFile(snapshot.file, snapshot.localContent)
      }
    }
    // Runs only after every file has been handled.
    FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure4(api)(this)
  }
}
