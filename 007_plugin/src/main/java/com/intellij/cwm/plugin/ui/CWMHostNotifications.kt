package com.intellij.cwm.plugin.ui

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project

/**
 * The notifications that the host shows about its sessions, each under its display id.
 */
object CWMHostNotifications {
  private const val GROUP_ID = "CodeWithMe host"

  /**
   * The balloon ids holder must return exactly these values in this order; a test compares the
   * lists.
   */
  enum class DisplayId(val value: String) {
    LOGS_UPLOADED("cwm.host.logs.uploaded")
  }

  fun showLogsUploaded(project: Project, id: String) {
    Notification(GROUP_ID, "Logs uploaded", "The logs were uploaded under the id $id.", NotificationType.INFORMATION).notify(project)
  }
}
