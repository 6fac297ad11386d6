package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.TransportAddress

/** A CreatePermission request for one peer. */
class CreatePermissionRequest(val transportPeerAddress: TransportAddress)
