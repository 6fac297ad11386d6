// Stand-in for the host platform's execution stack (a thread) of a suspend context.
package com.intellij.xdebugger.frame

abstract class XExecutionStack(val displayName: String)
