package com.jetbrains.rdserver.links

import com.intellij.openapi.components.service

/**
 * The links to this host that were printed at start: over HTTP and through the connection gateway.
 */
class UnattendedHostLink {
  @Volatile
  var httpLink: String? = null
    private set

  @Volatile
  var gatewayLink: String? = null
    private set

  /**
   * The two fields are written one after the other, not at once: a reader in between can see the
   * new HTTP link with the old gateway link.
   */
  fun setValues(http: String, gateway: String) {
    httpLink = http
    gatewayLink = gateway
  }

  companion object {
    fun getInstance(): UnattendedHostLink = service()
  }
}
