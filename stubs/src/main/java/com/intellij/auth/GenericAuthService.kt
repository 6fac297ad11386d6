// Stand-in for the host platform's authentication data of a client session, by provider: providers register answers.
package com.intellij.auth

import com.intellij.openapi.client.ClientSession
import java.util.concurrent.ConcurrentHashMap

class GenericAuthService {
  val providers: MutableMap<String, (String) -> String?> = ConcurrentHashMap()

  suspend fun getAuthData(providerId: String, request: String): String? = providers[providerId]?.invoke(request)

  companion object {
    @JvmStatic
    fun getInstance(session: ClientSession): GenericAuthService = session.getService(GenericAuthService::class.java)
  }
}
