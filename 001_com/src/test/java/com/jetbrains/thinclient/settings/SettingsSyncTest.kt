package com.jetbrains.thinclient.settings

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.SettingsFileUpdate
import com.jetbrains.thinclient.settings.defaults.ThinClientDefaultSettingsService
import com.jetbrains.thinclient.settings.fileBasedSync.CommonInitialSyncStrategyProvider
import com.jetbrains.thinclient.settings.fileBasedSync.FrontendFileBasedSettingsSyncService
import com.jetbrains.thinclient.settings.fileBasedSync.InitialSyncStrategy
import com.jetbrains.thinclient.settings.fileBasedSync.SettingsFileSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SettingsSyncTest {
  /**
   * The name serves as both the path and the local content, so an empty local gives the path
   * options/.xml.
   */
  private fun snapshot(local: String, remote: String) = SettingsFileSnapshot("options/$local.xml", local.toByteArray(), remote.toByteArray())

  @Test
  fun `each settings file gets its initial sync strategy`() {
    // Equal contents need no sync.
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, CommonInitialSyncStrategyProvider.getStrategy(snapshot("a", "a")))
    // Empty local content with a remote copy means the file is deleted on the backend.
    assertEquals(InitialSyncStrategy.DELETE_ON_BACKEND, CommonInitialSyncStrategyProvider.getStrategy(snapshot("", "a")))
    // Differing non-empty contents copy the local version to the backend.
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, CommonInitialSyncStrategyProvider.getStrategy(snapshot("b", "a")))
  }

  private class RecordingApi(private val completedBefore: Boolean) : FileBasedSettingsSyncApi {
    val calls = ArrayList<String>()
    override fun getSettingsFileUpdates(): Flow<SettingsFileUpdate> = emptyFlow()
    override suspend fun hasInitialSyncCompletedBefore(): Boolean = completedBefore
    override suspend fun createSettingsBackup(): String = "backup".also { calls += it }
    override suspend fun deleteSettingsFile(file: String) { calls += "delete $file" }
    override suspend fun writeSettingsFile(file: String, content: ByteArray) { calls += "write $file" }
    override suspend fun onInitialSyncCompleted() { calls += "completed" }
  }

  @Test
  fun `the initial sync backs up conflicts, applies each strategy and runs once`() = runBlocking {
    val service = FrontendFileBasedSettingsSyncService(this)
    val api = RecordingApi(completedBefore = false)
    // One snapshot per strategy: a is unchanged, the empty one is deleted, and b differs from c
    // and is written.
    service.performInitialSync(api, listOf(snapshot("a", "a"), snapshot("", "x"), snapshot("b", "c")))
    // The backup comes before any file change, and completion is reported last.
    assertEquals(listOf("backup", "delete options/.xml", "write options/b.xml", "completed"), api.calls)

    val done = RecordingApi(completedBefore = true)
    // A sync completed before leaves the api untouched, even with a differing file.
    service.performInitialSync(done, listOf(snapshot("b", "c")))
    assertEquals(emptyList<String>(), done.calls)
  }

  @Test
  fun `restoring the default settings keeps taking the local path off the controller`() {
    // restores is a shared counter, so only the increase is checked.
    val before = DefaultSettingsHelper.restores.get()
    runBlocking {
      val service = ThinClientDefaultSettingsService(this)
      service.restoreDefaultSettings(null)
      service.restoreDefaultSettings(null)
    }
    // Each call restores again, and nothing limits it to the first.
    assertEquals(before + 2, DefaultSettingsHelper.restores.get())
  }
}
