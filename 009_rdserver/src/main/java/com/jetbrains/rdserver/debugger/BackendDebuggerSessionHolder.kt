/*
 * This project service gives each debug session a numeric id and returns the same id for a session
 * it has seen before.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.components.Service
import com.intellij.xdebugger.XDebugSession
import java.util.WeakHashMap

@Service(Service.Level.PROJECT)
internal class BackendDebuggerSessionHolder {
    fun getOrCreateGlobalSessionId(session: XDebugSession): Long {
        val id = sessionIdMap[session]
        if (id != null) return id
        // Ids start at 0 and grow by one for each new session, and the weak map drops an entry
        // once its session is garbage-collected.
        return sessionIdCounter++.also {
            sessionIdMap[session] = it
        }
    }

    private val sessionIdMap = WeakHashMap<XDebugSession, Long>()
    private var sessionIdCounter = 0L
}
