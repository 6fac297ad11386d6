// Stand-in for the host platform's listener of started debug processes.
package com.intellij.xdebugger

interface XDebuggerManagerListener {
  fun processStarted(debugProcess: XDebugProcess) {}
}
