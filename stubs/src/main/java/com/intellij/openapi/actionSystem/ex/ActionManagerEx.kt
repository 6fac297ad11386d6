// Stand-in for the host platform's action manager that runs actions with the listeners' callbacks around them.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

open class ActionManagerEx : ActionManager() {
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: () -> Unit) = runnable()

  companion object {
    private val instance = ActionManagerEx()

    @JvmStatic
    fun getInstanceEx(): ActionManagerEx = instance
  }
}
