package com.intellij.cwm.plugin.common.toolWindow

import com.intellij.openapi.wm.RegisterToolWindowTask

/**
 * The session's tool window: its users and their following.
 */
class CodeWithMeToolWindowFactory {
  companion object {
    const val TOOL_WINDOW_ID: String = "CodeWithMe"

    /**
     * Each read makes a new task, always for the same window id.
     */
    val toolWindowTask: RegisterToolWindowTask
      get() = RegisterToolWindowTask(TOOL_WINDOW_ID)
  }
}
