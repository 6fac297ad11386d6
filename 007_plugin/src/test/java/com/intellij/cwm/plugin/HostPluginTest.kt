package com.intellij.cwm.plugin

import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.diagnostics.BackendReportIssueAction
import com.intellij.cwm.plugin.statistics.CwmHostBalloonIdsHolder
import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile

class HostPluginTest {
  @Test
  fun `reporting an issue zips the host's and the clients' logs, uploads them and tells the id`(@TempDir dir: Path) {
    val logs = Files.createDirectories(dir.resolve("log/remote"))
    Files.writeString(dir.resolve("log/idea.log"), "host")
    Files.writeString(logs.resolve("client.log"), "client")
    // PathManager takes its log and system folders from these properties, so the test's temporary
    // folders are used.
    System.setProperty("idea.log.path", dir.resolve("log").toString())
    System.setProperty("idea.system.path", dir.resolve("system").toString())

    // Reuses an application that another test in this JVM may have set already.
    if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
    val action = ActionManager.getInstance().getAction("CWM.ReportIssue") as BackendReportIssueAction
    action.actionPerformed(AnActionEvent(ProjectImpl("/project")))
    // The report finishes asynchronously; joining it waits for the upload before the folder is
    // read.
    runBlocking { action.lastReport!!.join() }

    // single() fails the test unless exactly one upload was written.
    val upload = Files.list(dir.resolve("system/uploads")).use { it.toList() }.single()
    val entries = ZipFile(upload.toFile()).use { zip -> zip.entries().toList().map { it.name }.sorted() }
    // Names are sorted so the walk order does not matter; the client log keeps its remote
    // subfolder.
    assertEquals(listOf("idea.log", "remote/client.log"), entries)
    // The notification must name the upload by its file name.
    assertTrue(Notifications.Bus.shown.last().content.contains(upload.fileName.toString()))
  }

  @Test
  fun `a user keeps the colour of its name while it is free, else gets the least taken one`() {
    val own = CodeWithMeColors.calculateColorBucketForUser("alice", emptyList())
    // Another bucket, (own + 1) mod BUCKET_COUNT, being taken leaves the user its own.
    assertEquals(own, CodeWithMeColors.calculateColorBucketForUser("alice", listOf((own + 1) % CodeWithMeColors.BUCKET_COUNT)))
    // Every bucket but 3 is taken, plus own once more, so 3 is the least taken.
    val allButOne = (0 until CodeWithMeColors.BUCKET_COUNT).filter { it != 3 } + own
    assertEquals(3, CodeWithMeColors.calculateColorBucketForUser("alice", allButOne))
    // Once its own bucket is taken, the user gets another one.
    assertNotEquals(own, CodeWithMeColors.calculateColorBucketForUser("alice", listOf(own)))
  }

  @Test
  fun `the balloon ids are the host notifications' display ids`() {
    assertEquals(CWMHostNotifications.DisplayId.values().map { it.value }, CwmHostBalloonIdsHolder().getBalloonIds())
  }
}
