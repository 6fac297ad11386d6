package com.jetbrains.thinclient.settings.fileBasedSync

/**
 * Picks, for each file snapshot, what the initial sync does with it.
 */
interface InitialSyncStrategyProvider {
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}
