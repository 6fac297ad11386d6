// Stand-in for the host platform's debug session.
package com.intellij.xdebugger

import com.intellij.xdebugger.frame.XSuspendContext

interface XDebugSession {
  val suspendContext: XSuspendContext?
  fun addSessionListener(listener: XDebugSessionListener)
}
