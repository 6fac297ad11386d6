package com.jetbrains.thinclient.link

import java.net.URI

/**
 * Holds the user name and the link's URI.
 */
class ConnectionFlowArguments(val userName: String, val url: URI)
