// Stand-in for the host platform's remote API of the backend's settings files.
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

import kotlinx.coroutines.flow.Flow

interface FileBasedSettingsSyncApi {
  fun getSettingsFileUpdates(): Flow<SettingsFileUpdate>
  suspend fun hasInitialSyncCompletedBefore(): Boolean
  suspend fun createSettingsBackup(): String
  suspend fun deleteSettingsFile(file: String)
  suspend fun writeSettingsFile(file: String, content: ByteArray)
  suspend fun onInitialSyncCompleted()
}
