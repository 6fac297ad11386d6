package com.jetbrains.rdserver.toolWindow

/**
 * Lets code here name the platform's decoration type without its outer class.
 */
typealias ToolWindowDecoration = com.intellij.openapi.wm.ex.ToolWindowEx.ToolWindowDecoration
