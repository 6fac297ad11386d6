/*
 * Wraps the notice that initial sync has finished as a suspending function of a CoroutineScope,
 * holding only the API it calls.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Сообщает о завершении первичной синхронизации (IDE:
 * [FileBasedSettingsSyncApi.onInitialSyncCompleted]).
 */
internal class FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure4(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope argument is ignored; the call runs in whichever coroutine invokes this.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    fileBasedSettingsSyncApi.onInitialSyncCompleted()
  }
}
