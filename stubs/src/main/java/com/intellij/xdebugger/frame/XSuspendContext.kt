// Stand-in for the host platform's suspend context of a paused debug session.
package com.intellij.xdebugger.frame

abstract class XSuspendContext {
  open val activeExecutionStack: XExecutionStack? get() = null
}
