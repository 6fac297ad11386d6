// Stand-in for the host platform's protocol model of authentication: the backend's requests go to the set handler.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.lifetime.Lifetime

class AuthModel {
  @Volatile
  var authRequest: (suspend (Lifetime, AuthModelRequest) -> AuthModelResponse)? = null
}
