package com.jetbrains.thinclient.editors

import com.intellij.notification.Notification
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.SettingsFileUpdate
import com.jetbrains.thinclient.settings.fileBasedSync.FrontendFileBasedSettingsSyncService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class StartupNoticeTest {
  @Test
  fun `settings files written from the backend are told of when a project opens, unless deleted since`(@TempDir config: Path) = runBlocking {
    // Settings files are written under idea.config.path, so this points them at the temporary
    // folder.
    System.setProperty("idea.config.path", config.toString())
    val api = object : FileBasedSettingsSyncApi {
      // gone.xml is written and then cleared by an empty update, so it must not appear in the
      // notice.
      override fun getSettingsFileUpdates(): Flow<SettingsFileUpdate> = flowOf(SettingsFileUpdate("options/keymap.xml", "<keymap/>".toByteArray()),
        SettingsFileUpdate("options/gone.xml", "<gone/>".toByteArray()), SettingsFileUpdate("options/gone.xml", ByteArray(0)))
      override suspend fun hasInitialSyncCompletedBefore() = true
      override suspend fun createSettingsBackup() = ""
      override suspend fun deleteSettingsFile(file: String) {}
      override suspend fun writeSettingsFile(file: String, content: ByteArray) {}
      override suspend fun onInitialSyncCompleted() {}
    }
    // join waits until the finite flow is fully collected.
    FrontendFileBasedSettingsSyncService(this).collectUpdates(api).join()
    assertEquals("<keymap/>", Files.readString(config.resolve("options/keymap.xml")))
    val before = Notification.shown.size
    ThinClientStartupActivity().execute(ProjectImpl(null))
    // Exactly one new notification, and it names only keymap.xml.
    assertTrue(Notification.shown.drop(before).single().content.endsWith(": options/keymap.xml"))
  }
}
