// Stand-in for the host platform's window manager: the frame of each project, and the focused window.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JFrame

open class WindowManager {
  private val frames = ConcurrentHashMap<Project, JFrame>()

  /**
   * Nothing here ever adds to frames, so this always gives null, unlike the platform, which gives
   * the frame the project is open in.
   */
  fun getFrame(project: Project): JFrame? = frames[project]

  fun getMostRecentFocusedWindow(): java.awt.Window? = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow

  companion object {
    private val instance = WindowManager()

    @JvmStatic
    fun getInstance(): WindowManager = instance
  }
}
