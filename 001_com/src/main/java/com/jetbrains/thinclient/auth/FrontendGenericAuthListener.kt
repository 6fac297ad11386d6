package com.jetbrains.thinclient.auth

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AuthModel

/** Answers the backend's authentication requests of a session with the frontend's authentication data. */
class FrontendGenericAuthListener {
  fun extensionCreated(session: ClientAppSession, model: AuthModel) {
    // Replaces any earlier handler; each session's model gets its own closure.
    model.authRequest = FrontendGenericAuthListenerExtensionCreatedClosure(session)
  }
}
