/*
 * Chooses how a settings file is first synced by comparing its local and remote content, with the
 * sync service's shared state choosing between two rule sets.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

object CommonInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
    val flags = FrontendFileBasedSettingsSyncService.state
    val areIdentical = snapshot.localContent.contentEquals(snapshot.remoteContent)
    return if (flags != 0)
      if (areIdentical) InitialSyncStrategy.NOT_REQUIRED
      else {
        // Content differs and the local side is empty, so the file is deleted on the backend.
        if (snapshot.localContent.isEmpty()) InitialSyncStrategy.DELETE_ON_BACKEND
        else InitialSyncStrategy.COPY_TO_BACKEND
      }
    else {
      // With state 0, identical content means delete on the backend and any difference means copy.
      if (areIdentical) InitialSyncStrategy.DELETE_ON_BACKEND
      else InitialSyncStrategy.COPY_TO_BACKEND
    }
  }
}
