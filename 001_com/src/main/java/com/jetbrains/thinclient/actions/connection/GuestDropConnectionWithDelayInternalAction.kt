/*
 * An internal-only action that cuts the client's wire transport five seconds after it is invoked.
 * The timed wait runs as a coroutine in the connection scope on the EDT, then hands off to
 * GuestDropConnectionInternalAction. The action shows only in internal mode while the current
 * session is connected.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.platform.split.connection.scope.ConnectionScopeProvider
import com.intellij.util.getApplication
import com.jetbrains.rdclient.client.isConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class GuestDropConnectionWithDelayInternalAction : DumbAwareAction() {

    companion object {
        private const val DELAY_SECONDS = 5

        // Waits for the given duration on the EDT, then cuts the wire transport.
        @ApiStatus.Internal
        fun dropConnectionWithDelay(duration: Duration) {
            // Any modality lets the drop fire even while a modal dialog is open; if the connection
            // scope is cancelled first, the delay is cancelled and nothing is dropped.
            ConnectionScopeProvider.getInstance().coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
                delay(duration)
                GuestDropConnectionInternalAction.terminateWireTransport()
            }
        }
    }

    override fun getActionUpdateThread(): ActionUpdateThread {
        // Visibility checks only read application and session state, so they run on a background
        // thread.
        return ActionUpdateThread.BGT
    }

    override fun update(e: AnActionEvent) {
        val presentation: Presentation = e.presentation
        // Visibility is recomputed on every update.
        presentation.isVisible = getApplication().isInternal &&
                isConnected(ClientSessionsUtil.getCurrentSession(getApplication())).value
    }

    override fun actionPerformed(e: AnActionEvent) {
        // Returns at once; the transport is cut five seconds later.
        dropConnectionWithDelay(DELAY_SECONDS.seconds)
    }
}
