// Stand-in for the host platform's debug process of a session.
package com.intellij.xdebugger

abstract class XDebugProcess(val session: XDebugSession)
