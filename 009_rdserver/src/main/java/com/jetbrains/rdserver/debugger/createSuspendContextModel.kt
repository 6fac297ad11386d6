package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.SuspendContextModel

/** The frontend's model of a suspend context: the session it belongs to and its active thread. */
fun createSuspendContextModel(suspendContext: XSuspendContext, session: ClientProjectSession, debugProcess: XDebugProcess): SuspendContextModel =
  SuspendContextModel(session.project.getService(BackendDebuggerSessionHolder::class.java).getOrCreateGlobalSessionId(debugProcess.session), suspendContext.activeExecutionStack?.displayName)

