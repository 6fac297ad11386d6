package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession

/** What a request runs in: the session that sent it. */
class RequestExecutionContext(val session: ClientAppSession)
