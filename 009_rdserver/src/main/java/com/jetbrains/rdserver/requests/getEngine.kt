package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.PatchEngine

/**
 * The engine held by the session's BackendPatchEngineHost service.
 */
fun getEngine(session: ClientAppSession): PatchEngine = BackendPatchEngineHost.getInstance(session).engine
