package com.intellij.cwm.rpc.client

import java.io.IOException

/** The server does not know the call (HTTP 404): an older server, which takes the older form of the request. */
class ResponseNotFoundException(message: String, cause: Throwable) : IOException(message, cause)
