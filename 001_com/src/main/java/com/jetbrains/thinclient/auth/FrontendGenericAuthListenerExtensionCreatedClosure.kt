/*
 * Turns an auth model request into a response by fetching auth data for the request's provider
 * from the session's GenericAuthService.
 */
package com.jetbrains.thinclient.auth

import com.intellij.auth.GenericAuthService
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Implements a suspend function type, so an instance is invoked directly with a lifetime and a
 * request.
 */
internal class FrontendGenericAuthListenerExtensionCreatedClosure(
  private val session: ClientAppSession
) : suspend (Lifetime, AuthModelRequest) -> AuthModelResponse {

  override suspend fun invoke(p1: Lifetime, req: AuthModelRequest): AuthModelResponse {
    // The session is cast to ClientSession to obtain that session's service instance.
    val rdResponse = GenericAuthService.getInstance(session as ClientSession).getAuthData(
      req.providerId,
      req.request
    )
    return AuthModelResponse(rdResponse)
  }
}
