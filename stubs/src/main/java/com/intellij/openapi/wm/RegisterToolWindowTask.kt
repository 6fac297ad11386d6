// Stand-in for the host platform's description of a tool window to register.
package com.intellij.openapi.wm

class RegisterToolWindowTask(val id: String, val anchor: String = "right", val canCloseContent: Boolean = true)
