package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import org.ice4j.message.Message

internal class TurnClientCreatePermissionWithNonceRequestClosure1x1(
    private val turnClient: TurnClient,
    private val createPermission: CreatePermissionRequest
): suspend (Message) -> Message {
    // Records the permission for the request's peer and passes the response through unchanged.
    override suspend fun invoke(message: Message): Message {
        turnClient.updatePeerPermissions(createPermission.transportPeerAddress)
        return message
    }
}
