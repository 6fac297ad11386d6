package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.PatchEngine

/**
 * Same as getEngine(session), called on the session.
 */
fun ClientAppSession.getEngine(): PatchEngine = getEngine(this)
